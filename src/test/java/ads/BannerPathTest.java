/*
 * Robolectric tests that drive the app's main activity and the SDK's banner and factory code with
 * no Play services present. They check that a banner load ends in a single failure callback with
 * code 1, that the settings manager is created once across two activity setups, that the ad
 * factory uses its local creator whichever way the flag is set, and that an ad web view sizes
 * itself from a video aspect ratio.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dalsaria.wordplusplus.MainActivity;
import com.dalsaria.wordplusplus.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner path from the app's ad view through the SDK's factory to its fallback, as the app
 * joins them, with no Google Play services on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerPathTest {

    @Test
    public void fallbackFailureReachesTheAppListenerWithItsCode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdView adView = activity.findViewById(R.id.adView);
        final List<String> heard = new ArrayList<>();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                heard.add("failed " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }
        });
        adView.loadAd(new AdRequestBuilder2().build());
        // Idles the main looper so callbacks posted to it run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback is expected, the failure, so a stray onAdLoaded would also fail the
        // test.
        assertEquals(1, heard.size());
        assertEquals("failed 1", heard.get(0));
    }

    @Test
    public void settingsManagerIsMadeOncePerProcess() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MobileAdsSettingsManager first = MobileAdsSingleton.getInstance().settingsProvider;
        assertNotNull(first);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second activity setup must reuse the same settings manager instance.
        assertSame(first, MobileAdsSingleton.getInstance().settingsProvider);
    }

    @Test
    public void factoryCreatesLocallyWhenTheModuleIsNotOfferedOrLocalIsForced() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        AdFactory.CreatorTask task = MobileAds.getAdFactory().new CreatorTask() {
            @Override
            public Object create() {
                calls.add("local");
                return "local ad";
            }

            @Override
            public Object createRemote(AdManagerCreator adManagerCreator) {
                calls.add("remote");
                return "remote ad";
            }
        };
        assertEquals("local ad", AdFactory.<String>createRewardedVideoAd(context, false, task));
        // The flag is passed once as false and once as true, and the local create() is expected
        // both times while createRemote is never called.
        assertEquals("local ad", AdFactory.<String>createRewardedVideoAd(context, true, task));
        assertEquals(2, calls.size());
        assertTrue(calls.stream().allMatch("local"::equals));
    }

    @Test
    public void pendingSizeWebViewMeasuresFromTheVideoAspectRatio() {
        AdWebViewImpl webView = AdWebViewImpl.create(RuntimeEnvironment.getApplication(),
                new AdSizeState(4, 0, 0), "", false, null, new AccountState("", 0, 0, false),
                null, null, null, null);
        // The video controller carries an aspect ratio of 2.0.
        webView.setVideoController(new VideoPlayer(null, 2.0f, false, false));
        webView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        // With at most 300 by 200 available, the width takes all 300 and the height is 300 / 2.0 =
        // 150, which fits under the 200 limit.
        assertEquals(300, webView.getMeasuredWidth());
        assertEquals(150, webView.getMeasuredHeight());
    }
}
