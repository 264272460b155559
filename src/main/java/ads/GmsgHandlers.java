/*
 * Holds the gmsg handlers shared by every ad web view. Each one is a JsEventListener that reads
 * string parameters from a message and acts on the AdWebView the message came from. Handlers
 * either answer the page through dispatchEvent, or feed the web view's helpers: gesture handler,
 * bridge record, video player, overlay and callbacks. Some send a fire-and-forget request through
 * ping, which runs on the shared executor. forAppEvents builds a fresh handler per receiver; the
 * rest are stateless constants reused across web views.
 */
package ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gmsg handlers that every ad web view client registers, and the "/appEvent" handler built
 * for one app event receiver.
 */
final class GmsgHandlers {
  /**
   * Holds only static members, so it is never instantiated.
   */
  private GmsgHandlers() {}

  /** Hands "/appEvent" messages (name, info) to the receiver. */
  static JsEventListener<AdWebView> forAppEvents(final AppEventHandler receiver) {
    return new JsEventListener<AdWebView>() {
      @Override
      public void onEvent(AdWebView webView, Map<String, String> params) {
        // A message without a name is logged and dropped. With a null receiver the event is
        // dropped silently, and the info passed on may be null.
        String name = params.get("name");
        if (name == null) {
          AdLog.warn("App event with no name parameter.");
        } else if (receiver != null) {
          receiver.onAppEvent(name, params.get("info"));
        }
      }
    };
  }

  /** The page asks for a back press: the overlay showing the ad closes. */
  static final JsEventListener<AdWebView> BACK_BUTTON = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      // A missing overlay is ignored here without a warning, unlike CLOSE, which logs one.
      OverlayController overlay = webView.getAdListener();
      if (overlay != null) {
        overlay.onClosed();
      }
    }
  };

  static final JsEventListener<AdWebView> REFRESH = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      // Reloads the whole underlying web view and ignores every parameter.
      webView.getWebView().reload();
    }
  };

  /** Answers "openableURLs": for each URL of "urls" (comma separated), whether an app opens it. */
  static final JsEventListener<AdWebView> CAN_OPEN_URLS = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      String urls = params.get("urls");
      // A missing or empty list sends no "openableURLs" event at all, so the page gets no reply.
      if (TextUtils.isEmpty(urls)) {
        AdLog.warn("URLs missing in canOpenURLs GMSG.");
        return;
      }
      PackageManager packageManager = webView.getContext().getPackageManager();
      HashMap<String, Boolean> openable = new HashMap<>();
      for (String url : urls.split(",")) {
        // Each entry is "uri" or "uri;action". The limit of 2 keeps later semicolons inside the
        // action, and an entry without one uses ACTION_VIEW.
        String[] parts = url.split(";", 2);
        Intent intent = new Intent(parts.length > 1 ? parts[1].trim() : Intent.ACTION_VIEW,
            Uri.parse(parts[0].trim()));
        // The result is keyed by the raw, untrimmed entry. It is true when any activity resolves
        // the intent, and a repeated entry just overwrites its own key.
        openable.put(url, packageManager.resolveActivity(intent, 0) != null);
      }
      webView.dispatchEvent("openableURLs", openable);
    }
  };

  /**
   * Answers "openableIntents": "data" holds {"intents": [{"id", "u" (URI), "i" (action),
   * "m" (MIME type), "p" (package)}]}; each id maps to whether an activity resolves the intent.
   */
  static final JsEventListener<AdWebView> CAN_OPEN_INTENTS = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      PackageManager packageManager = webView.getContext().getPackageManager();
      JSONObject result = new JSONObject();
      try {
        // Malformed JSON or a missing field jumps to the catch. Entries already put stay in the
        // result, which is still dispatched.
        JSONArray intents = new JSONObject(params.get("data")).getJSONArray("intents");
        for (int i = 0; i < intents.length(); i++) {
          // Entries of the array that are not objects are skipped.
          JSONObject spec = intents.optJSONObject(i);
          if (spec == null) {
            continue;
          }
          Intent intent = new Intent(spec.optString("i", Intent.ACTION_VIEW));
          String uri = spec.optString("u", null);
          String mimeType = spec.optString("m", null);
          // Both values go in one setDataAndType call because Intent.setData clears the type and
          // setType clears the data.
          if (uri != null && mimeType != null) {
            intent.setDataAndType(Uri.parse(uri), mimeType);
          } else if (uri != null) {
            intent.setData(Uri.parse(uri));
          } else if (mimeType != null) {
            intent.setType(mimeType);
          }
          String packageName = spec.optString("p", null);
          if (packageName != null) {
            intent.setPackage(packageName);
          }
          // Entries sharing an id overwrite each other, so the last one wins.
          result.put(spec.optString("id"), packageManager.resolveActivity(intent, 0) != null);
        }
      } catch (JSONException | NullPointerException e) {
        AdLog.warn("Error parsing the intent data.", e);
      }
      // Sent even after a parse error, so the page always gets a reply, possibly partial or empty.
      webView.dispatchEvent("openableIntents", result);
    }
  };

  /** Pings the click URL "u", with the click signals when it is an ad click URL. */
  static final JsEventListener<AdWebView> CLICK = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      String url = params.get("u");
      if (url == null) {
        AdLog.warn("URL missing from click GMSG.");
        return;
      }
      Uri uri = Uri.parse(url);
      GestureHandler handler = webView.getGestureHandler();
      try {
        // Click signals are added only when the web view has a gesture handler and the URL is on
        // an ad host and click path.
        if (handler != null && handler.needsParams(uri)) {
          uri = handler.appendParams(uri, webView.getContext(), webView.getView(),
              webView.getActivity());
        }
      } catch (UrlParamException e) {
        // If "ms" is already present or no view can be measured, the unmodified URL is still
        // pinged below.
        AdLog.warn("Unable to append parameter to URL: " + url);
      }
      ping(uri.toString());
    }
  };

  static final JsEventListener<AdWebView> CLOSE = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      OverlayController overlay = webView.getAdListener();
      // Unlike BACK_BUTTON, a missing overlay is reported as a warning.
      if (overlay == null) {
        AdLog.warn("A GMSG tried to close something that wasn't an overlay.");
        return;
      }
      overlay.onClosed();
    }
  };

  /**
   * The page says whether it draws its own close button ("custom_close" = "1"). Nothing in the
   * overlay reads such a state, so the command is only logged.
   */
  static final JsEventListener<AdWebView> CUSTOM_CLOSE = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      // Only "1" counts as true. Any other value, or none, logs false.
      AdLog.info("Custom close: " + "1".equals(params.get("custom_close")));
    }
  };

  /** Keeps the page's instrumentation values in the web view's bridge record. */
  static final JsEventListener<AdWebView> INSTRUMENT = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      AdConfig bridge = webView.getNativeBridge();
      // Without a bridge or its record, the values are dropped.
      if (bridge == null || bridge.bridgeConfig == null) {
        return;
      }
      for (Map.Entry<String, String> param : params.entrySet()) {
        // Every parameter is copied, and a key sent again overwrites its earlier value.
        bridge.bridgeConfig.put(param.getKey(), param.getValue());
      }
    }
  };

  /** Holds back the page-loaded report until "/delayPageClosed". */
  static final JsEventListener<AdWebView> DELAY_PAGE_LOADED = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      webView.getCallbacks().pauseAd();
    }
  };

  static final JsEventListener<AdWebView> DELAY_PAGE_CLOSED = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      // Lowers the callbacks' pending count. No parameters are read.
      webView.getCallbacks().decrementPending();
    }
  };

  /** Sends the page "onLocationReceived" with the ad's on-screen position and size in pixels. */
  static final JsEventListener<AdWebView> GET_LOCATION_INFO = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      int[] location = new int[2];
      // Gives the screen coordinates of the view's top-left corner. Width and height come from the
      // measured size, not the laid-out size.
      webView.getView().getLocationOnScreen(location);
      try {
        webView.dispatchEvent("onLocationReceived", new JSONObject()
            .put("x", location[0])
            .put("y", location[1])
            .put("width", webView.measuredWidth())
            .put("height", webView.measuredHeight()));
      } catch (JSONException e) {
        AdLog.error("Error occurred while dispatching location info.", e);
      }
    }
  };

  static final JsEventListener<AdWebView> HTTP_TRACK = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      String url = params.get("u");
      // The URL is pinged as given, without the click signals CLICK may add.
      if (url == null) {
        AdLog.warn("URL missing from httpTrack GMSG.");
        return;
      }
      ping(url);
    }
  };

  static final JsEventListener<AdWebView> LOG = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      // A missing "string" parameter logs null.
      AdLog.info(params.get("string"));
    }
  };

  /** A touch the page saw at ("tx", "ty") after "td" ms feeds the click signals. */
  static final JsEventListener<AdWebView> TOUCH = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      GestureHandler handler = webView.getGestureHandler();
      if (handler == null) {
        return;
      }
      try {
        // Integer.parseInt also throws NumberFormatException on null, so a missing or non-numeric
        // value drops the whole touch.
        int x = Integer.parseInt(params.get("tx"));
        int y = Integer.parseInt(params.get("ty"));
        int delay = Integer.parseInt(params.get("td"));
        long now = SystemClock.uptimeMillis();
        // The event is dated back by "td". For example, td 150 at uptime 10000 gives down time
        // 9850 and event time 10000. handleTouch stores the event time, 10000, as the last press.
        MotionEvent event =
            MotionEvent.obtain(now - delay, now, MotionEvent.ACTION_DOWN, x, y, 0);
        handler.handleTouch(event);
        // Recycled right after handleTouch, which copies the position and time it keeps.
        event.recycle();
      } catch (NumberFormatException e) {
        AdLog.warn("Could not parse touch parameters from gmsg.");
      }
    }
  };

  /** Plays, pauses or (un)mutes the web view's video: "action" = play, pause, mute, unmute. */
  static final JsEventListener<AdWebView> VIDEO = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      VideoPlayer player = webView.getVideoController();
      String action = params.get("action");
      // A missing player or action is logged and nothing else happens.
      if (player == null || action == null) {
        AdLog.warn("No video player or action for the video GMSG.");
      } else if ("play".equals(action)) {
        player.play();
      } else if ("pause".equals(action)) {
        player.pause();
      } else if ("mute".equals(action) || "unmute".equals(action)) {
        // Mute and unmute share one call, and its flag is true only for "mute".
        player.setMuted("mute".equals(action));
      } else {
        AdLog.warn("Unknown video action: " + action);
      }
    }
  };

  /** Takes the video's "muted" state ("1" or "0") from its metadata. */
  static final JsEventListener<AdWebView> VIDEO_META = new JsEventListener<AdWebView>() {
    @Override
    public void onEvent(AdWebView webView, Map<String, String> params) {
      VideoPlayer player = webView.getVideoController();
      // Without a "muted" key the state stays as it is. Any value other than "1" unmutes.
      if (player != null && params.containsKey("muted")) {
        player.setMuted("1".equals(params.get("muted")));
      }
    }
  };

  /** Requests the URL once off the calling thread, only for its side effect on the server. */
  static void ping(final String url) {
    // Runs on the shared executor so the gmsg caller is not blocked. No result is reported back.
    AdExecutorServices.executor.execute(new Runnable() {
      @Override
      public void run() {
        HttpURLConnection connection = null;
        try {
          connection = (HttpURLConnection) new URL(url).openConnection();
          // The connect and read timeouts are each 60 seconds.
          connection.setConnectTimeout(60000);
          connection.setReadTimeout(60000);
          // getResponseCode sends the request and waits for the status; the body is never read.
          int code = connection.getResponseCode();
          // A status outside 200 to 299 is only logged, and the request is not retried.
          if (code < 200 || code >= 300) {
            AdLog.warn("Received non-success response code " + code + " from pinging URL: " + url);
          }
        } catch (Exception e) {
          // Any failure, including a malformed URL, is logged and swallowed.
          AdLog.warn("Error while pinging URL: " + url, e);
        } finally {
          // Null when the URL or openConnection threw. Otherwise the connection is released even
          // after a failed request.
          if (connection != null) {
            connection.disconnect();
          }
        }
      }
    });
  }
}
