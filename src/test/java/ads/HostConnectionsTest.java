/*
 * Runs the SDK's connections to the ad service host under Robolectric, where no host is installed,
 * and checks that each reaches its failure path. The cache service bind logs that it is
 * unavailable and its lookups return null, the telemetry logger starts disabled and a flush sends
 * nothing, and AdMob adapter loads report failure codes to a recording listener.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SDK's connections to the ad service host, which is absent here: each makes its attempt and
 * ends in the callers' failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class HostConnectionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cacheServiceBindFailsAndLookupsFindNothing() {
        AdGlobals.initialize(context);
        // Idles the looper belonging to AdGlobals, not the main looper, so the work queued on it
        // runs before the log is checked.
        shadowOf(AdGlobals.getLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag(AdLog.TAG).stream()
                .anyMatch(log -> "The cache service is unavailable.".equals(log.msg)));
        assertNull(AdGlobals.getCache().getResponse(CacheRequest.fromUrl("https://example.com/ad.js")));
    }

    @Test
    public void telemetryLoggerFindsNoClientAndSendsNothing() {
        ConfigLoader logger = new ConfigLoader(context);
        assertFalse(logger.enabled);
        // Flushing while disabled must simply not throw; there is nothing else to assert.
        new LogEventBuilder(logger, new byte[] {1}, (byte) 0).flush();
    }

    @Test
    public void adMobAdapterServesEachFormatThroughTheFallbackAndFailsWithoutAnAdUnitId() throws Exception {
        final List<String> heard = new ArrayList<>();
        // A dynamic proxy records each listener call as the method name plus its arguments. Object
        // methods are answered inside the proxy, so hashCode, equals and toString never reach the
        // list.
        MediationAdapterListener listener = (MediationAdapterListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {MediationAdapterListener.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : method.getName().equals("equals") ? proxy == args[0] : "listener";
                    }
                    heard.add(method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
                    return null;
                });
        ParcelableAdRequest request = AdRequestFactory.createRequest(context, new AdRequestBuilder2().build());
        ObjectWrapper wrappedContext = ObjectWrappers.wrap(context);

        // The interstitial and native loads carry an ad unit in pubid, and both are expected to
        // fail with code 1.
        new AdapterWrapper(new AdMobAdapter()).loadInterstitialAd(wrappedContext, request, "{\"pubid\":\"unit\"}", listener);
        new AdapterWrapper(new AdMobAdapter()).loadNativeAd(wrappedContext, request, "{\"pubid\":\"unit\"}", null,
                listener, null, new ArrayList<>());
        // Idles the main looper so the failure callbacks posted there reach the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdFailedToLoad [1]", "onAdFailedToLoad [1]"), heard);

        heard.clear();
        // The banner load gets empty server parameters, so it has no ad unit, and it is expected
        // to fail with code 0.
        new AdapterWrapper(new AdMobAdapter()).loadBannerAd(wrappedContext, new AdConfigParcel(context, AdSize.BANNER),
                request, "{}", listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onAdFailedToLoad [0]"), heard);
    }
}
