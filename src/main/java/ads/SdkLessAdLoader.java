/*
 * Loads an ad through a JavaScript engine rather than an adapter. load builds a request JSON from
 * the app snapshot, device info and advertising id, registers a blocking future under a new
 * request id, and posts a fetch task to the handler. The calling thread then waits for that
 * future, turns each outcome into a ConfigParcel, and posts the result to the listener through
 * AdResultPoster. The first constructor creates the static handlers and engine manager under
 * initLock, and every instance shares them; registerHandlers and unregisterHandlers attach them to
 * a web view API.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.gmsg.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

@KeepAnnotation
public final class SdkLessAdLoader extends AdLoaderBase {
  /**
   * Read and set only inside the initLock block of the constructor.
   */
  @GuardedBy("sLock")
  private static boolean initialized;
  /**
   * Maps request ids to blocking futures; it is also subscribed to /loadAd.
   */
  static PendingRequestMap pendingRequests;
  private static HttpClient httpClientHandler;
  private static JsEventListener<Object> invalidRequestHandler;
  static JsEngineManager adLoaderFactory;
  /**
   * Wait budget of 10 000 ms for one response, counted from just before the future is registered.
   */
  private static final long REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);
  final ResponseListener2 listener;
  private final Context context;
  private final PendingSnapshot requestInfo;
  /**
   * Set by ConfigFetchTask and started then cleared by AdResultPoster; both run as tasks posted to
   * ActivityUtil.handler.
   */
  JsSession loadingTask;
  private ConfigLoader signalProvider;
  private static final Object initLock = new Object();
  private final Object stopLock = new Object();

  /**
   * Blocks the calling thread. The outcome codes are 0 when no request JSON is built or the future
   * fails, -1 when the wait is interrupted or cancelled or the future holds null, 2 on timeout,
   * and 3 when the parsed result is unusable.
   */
  private final ConfigParcel fetchAdResponse(AppSnapshot appSnapshot) {
    AdGlobals.getActivityUtil();
    String generateRequestId = ActivityUtil.generateRequestId();
    JSONObject buildRequestJson = buildRequestJson(appSnapshot, generateRequestId);
    if (buildRequestJson == null) {
      return new ConfigParcel(0);
    }
    long elapsedRealtime = AdGlobals.getClock().elapsedRealtime();
    // The future is registered before the task is posted, so the entry is already in the map when
    // the handler runs that task.
    Future blockingFuture = new BlockingFuture();
    ((HashMap) pendingRequests.pendingFutures).put(generateRequestId, blockingFuture);
    ActivityUtil.handler.post(new ConfigFetchTask(this, buildRequestJson, generateRequestId));
    // Time already spent before posting is taken off the wait for the response.
    long elapsedRealtime2 = REQUEST_TIMEOUT_MS - (AdGlobals.getClock().elapsedRealtime() - elapsedRealtime);
    try {
      // For example, if 30 ms pass between the two clock reads, get waits at most 9 970 ms.
      buildRequestJson = (JSONObject) blockingFuture.get(elapsedRealtime2, TimeUnit.MILLISECONDS);
    } catch (InterruptedException | CancellationException e) {
      return new ConfigParcel(-1);
    } catch (TimeoutException e2) {
      return new ConfigParcel(2);
    } catch (ExecutionException e3) {
      return new ConfigParcel(0);
    }
    if (buildRequestJson == null) {
      return new ConfigParcel(-1);
    }
    ConfigParcel parseAdResponse = AdRequestHelper.parseAdResponse(context, appSnapshot, buildRequestJson.toString());
    // The parsed result is kept when its count is -3 or its rawData is non-empty. For example,
    // count 0 with null or empty rawData becomes ConfigParcel(3).
    return (parseAdResponse.count == -3 || !TextUtils.isEmpty(parseAdResponse.rawData)) ? parseAdResponse : new ConfigParcel(3);
  }

  /**
   * Returns null when the extras lack the sdk_less_server_data bundle, when request params can't
   * be built, or when the map can't be converted to JSON. A failure to get device info or the
   * advertising id is logged and leaves that value null.
   */
  private final JSONObject buildRequestJson(AppSnapshot appSnapshot, String requestId) {
    Bundle bundle = appSnapshot.requestSpec.extras.getBundle("sdk_less_server_data");
    if (bundle == null) {
      return null;
    }
    DeviceInfoSnapshot deviceInfoSnapshot2;
    try {
      // get() blocks until the device info is ready. Any exception leaves it null, and the request
      // is still built.
      deviceInfoSnapshot2 = (DeviceInfoSnapshot) AdGlobals.getDeviceInfoProvider().fetchDeviceInfo(this.context).get();
    } catch (Exception e) {
      AdLog.error("Error grabbing device info: ", e);
      deviceInfoSnapshot2 = null;
    }
    Context context = this.context;
    AdRequestInfo requestInfo1 = new AdRequestInfo();
    requestInfo1.appSnapshot = appSnapshot;
    requestInfo1.deviceInfo = deviceInfoSnapshot2;
    JSONObject buildRequestParams = AdRequestHelper.buildRequestParams(context, requestInfo1);
    if (buildRequestParams == null) {
      return null;
    }
    AdvertisingIdProvider.AdvertisingIdInfo advertisingIdInfo;
    try {
      advertisingIdInfo = AdvertisingIdProvider.getAdvertisingIdInfo(this.context);
    } catch (IOException | IllegalStateException | ConfigLoadException | ConfigCheckException e2) {
      AdLog.error("Cannot get advertising id info", e2);
      advertisingIdInfo = null;
    }
    HashMap hashMap = new HashMap();
    hashMap.put("request_id", requestId);
    hashMap.put("request_param", buildRequestParams);
    hashMap.put("data", bundle);
    // adid and lat are sent only when the id info was obtained; lat is 1 when ad tracking is
    // limited and 0 otherwise.
    if (advertisingIdInfo != null) {
      hashMap.put("adid", advertisingIdInfo.id);
      hashMap.put("lat", advertisingIdInfo.limitAdTracking ? 1 : 0);
    }
    try {
      return AdGlobals.getActivityUtil().toJson(hashMap);
    } catch (JSONException jSONException) {
      return null;
    }
  }

  /**
   * The three handlers are static fields that stay null until a constructor has run, so call this
   * after a loader exists.
   */
  protected static void registerHandlers(AdWebViewApi webViewApi) {
    webViewApi.subscribe("/loadAd", pendingRequests);
    webViewApi.subscribe("/fetchHttpRequest", httpClientHandler);
    webViewApi.subscribe("/invalidRequest", invalidRequestHandler);
  }

  /**
   * Removes the same handler instances from the same paths that registerHandlers used.
   */
  protected static void unregisterHandlers(AdWebViewApi webViewApi) {
    webViewApi.unsubscribe("/loadAd", pendingRequests);
    webViewApi.unsubscribe("/fetchHttpRequest", httpClientHandler);
    webViewApi.unsubscribe("/invalidRequest", invalidRequestHandler);
  }

  public SdkLessAdLoader(Context context, PendingSnapshot requestInfo, ResponseListener2 listener, ConfigLoader signalProvider) {
    super((byte) 0);
    this.listener = listener;
    this.context = context;
    this.requestInfo = requestInfo;
    this.signalProvider = signalProvider;
    // Only the first instance to get here builds the shared state, using its own context and
    // runtime info; later instances reuse it unchanged.
    synchronized (initLock) {
      if (!initialized) {
        pendingRequests = new PendingRequestMap();
        httpClientHandler = new HttpClient(this.context.getApplicationContext(), requestInfo.runtimeInfo);
        invalidRequestHandler = new InvalidRequestHandler();
        Context applicationContext = this.context.getApplicationContext();
        AccountState accountState = this.requestInfo.runtimeInfo;
        String settingValue = MobileAds.getAdOverlayProvider().get(AppSettings2.key);
        adLoaderFactory = new JsEngineManager(applicationContext, accountState, settingValue, new SignalsProvider(), new BackendClient());
        initialized = true;
      }
    }
  }

  @Override
  public final void load() {
    AdLog.info("SdkLessAdLoaderBackgroundTask started.");
    String token = AdGlobals.getAnalyticsProxy().getToken(this.context);
    // The -1L is passed as given into the snapshot.
    AppSnapshot appSnapshot = new AppSnapshot(this.requestInfo, -1L, AdGlobals.getAnalyticsProxy().getPackageName(this.context), AdGlobals.getAnalyticsProxy().getAppLabel(this.context), token);
    AdGlobals.getAnalyticsProxy().registerToken(this.context, token);
    ConfigParcel fetchAdResponse = fetchAdResponse(appSnapshot);
    long elapsedRealtime = AdGlobals.getClock().elapsedRealtime();
    // The timestamp is taken after the fetch returns, and posting to the handler makes the
    // listener run there instead of on this thread.
    ActivityUtil.handler.post(new AdResultPoster(this, new AdRequestParams(appSnapshot, fetchAdResponse, fetchAdResponse.count, elapsedRealtime, fetchAdResponse.startTimeMillis, this.signalProvider)));
  }

  @Override
  public final void cancelLoad() {
    // Only posts a StopTask while holding stopLock; the stop itself runs later on the handler.
    synchronized (this.stopLock) {
      ActivityUtil.handler.post(new StopTask(this));
    }
  }
}
