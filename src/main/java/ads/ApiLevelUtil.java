package ads;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An {@link ApiLevelUtil} provides methods that may or may not be available depending on the
 * version of the Android SDK which is being used.
 */
@KeepAnnotation
@TargetApi(8)
public class ApiLevelUtil {

  /**
   * Base case for old SDK levels; subclasses override for newer ones.
   */
  private ApiLevelUtil() {}

  ApiLevelUtil(byte unused) {
    this();
  }

  /**
   * Base, max and min levels are fixed values overridden by the level subclasses.
   */
  public int getBaseLevel() {
    return 0;
  }

  public int getMaxLevel() {
    return 5;
  }

  public int getMinLevel() {
    return 1;
  }

  public CookieManager getCookieManager(Context context) {
    // Root or system processes get no cookie manager.
    if (ApiLevelUtil.isSystemUid()) {
      return null;
    }
    try {
      // The sync manager must be created before the cookie manager is used on these SDK levels.
      CookieSyncManager.createInstance(context);
      return CookieManager.getInstance();
    } catch (Throwable e) {
      AdLog.error("Failed to obtain CookieManager.", e);
      AdGlobals.getErrorReporter().report(e, "ApiLevelUtil.getCookieManager");
      return null;
    }
  }

  public ViewGroup.LayoutParams createLayoutParams() {
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * The flag and value are ignored at this level.
   */
  public Drawable createDrawable(Context context, Bitmap bitmap, boolean flag, float value) {
    return new BitmapDrawable(context.getResources(), bitmap);
  }

  /**
   * Create a new {@link WebResourceResponse} instance.
   *
   * @param type is the response type.
   * @param charset is the content's character set name.
   * @param statusCode is the HTTP status code.
   * @param reasonPhrase is the HTTP reason phrase.
   * @param responseHeaders is a map of HTTP response headers, or null if no headers are to be set.
   * @param data is the response content.
   * @return a new {@link WebResourceResponse} instance.
   */
  public WebResourceResponse createWebResourceResponse(String type, String charset, int statusCode,
      String reasonPhrase, Map<String, String> responseHeaders, InputStream data) {
    // Status, reason and headers are dropped at this level.
    return new WebResourceResponse(type, charset, data);
  }

  public String getDefaultUserAgent(Context context) {
    // Empty means no agent is known at this level.
    return "";
  }

  public String getSslErrorUrl(SslError error) {
    return "";
  }

  /**
   * Reimplementation of {@code Uri.getQueryParameterNames()}.
   *
   * @param uri the {@link Uri} from which to get the query parameter names.
   * @return a read-only {@link Set} of query parameter names.
   */
  public Set<String> getQueryParameterNameSet(Uri uri) {
    if (uri.isOpaque()) {
      return Collections.emptySet();
    }
    String query = uri.getEncodedQuery();
    if (query == null) {
      return Collections.emptySet();
    }
    // Keeps first-seen order and drops duplicate names.
    Set<String> decodedParamNames = new LinkedHashSet<>();
    int length = query.length();
    int pos = 0;
    // Loops at least once, so "a=1&b" gives a and b, and a query of "" gives one empty name.
    do {
      int amp = query.indexOf('&', pos);
      if (amp == -1) {
        amp = query.length();
      }
      int eq = query.indexOf('=', pos);
      // An equals sign after the next ampersand belongs to a later pair, so the name ends at the
      // ampersand.
      if (eq > amp || eq == -1) {
        eq = amp;
      }
      decodedParamNames.add(Uri.decode(query.substring(pos, eq)));
      pos = amp + 1;
    } while (pos < length);
    return Collections.unmodifiableSet(decodedParamNames);
  }

  public AdWebViewClient createAdWebViewClient(
      AdWebView webView, boolean shouldProcessGmsgForInterstitials) {
    return new AdWebViewClient(webView, shouldProcessGmsgForInterstitials);
  }

  /**
   * Attempt to set the background drawable of the view using a method supported by the SDK
   * version on which this instance of {@link ApiLevelUtil} is operating.
   *
   * @param view The view to which the background drawable will be applied.
   * @param drawable The background drawable.
   */
  public void setViewBackground(View view, Drawable drawable) {
    view.setBackgroundDrawable(drawable);
  }

  public void removeGlobalLayoutListener(
      ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener listener) {
    viewTreeObserver.removeGlobalOnLayoutListener(listener);
  }

  public boolean setRunningNotification(DownloadManager.Request request) {
    return false;
  }

  /**
   * Configure the given {@link WebSettings}.
   *
   * @param context is a {@link Context} that provides access to application-specific resources.
   * @param settings is the {@link WebSettings} that will be configured.
   * @return a boolean that indicates whether the {@code settings} were configured. On older SDK
   *     levels, this method always returns false.
   */
  public boolean configureWebSettings(Context context, WebSettings settings) {
    return false;
  }

  /**
   * Checks whether the view has a window token or a window visibility other than gone.
   *
   * @param view is the {@link View} on which to query the state.
   * @return true if the view has a window token or its window is not gone.
   */
  public boolean isViewAttached(View view) {
    // True if either holds, so a view without a token but with a visible window counts as
    // attached.
    return view.getWindowToken() != null || view.getWindowVisibility() != View.GONE;
  }

  public boolean enableHardwareAccelerated(Window window) {
    return false;
  }

  public boolean enableSoftwareLayer(View view) {
    return false;
  }

  public boolean disableSoftwareLayer(View view) {
    return false;
  }

  public void initialize(Context context) {
  }

  public int getWebLevel() {
    return 0;
  }

  /**
   * Check if the process is running with the root or system UID.
   *
   * @return true if the process is running with system UID, otherwise false.
   */
  public static boolean isSystemUid() {
    int uid = android.os.Process.myUid();
    // Uid 0 is root and 1000 is system.
    return uid == 0 || uid == 1000;
  }

  /**
   * Pauses the given web view.
   *
   * @param webView The view to pause.
   * @return True if the webview was successfully paused.
   */
  public static boolean pauseWebView(AdWebView webView) {
    if (webView == null) {
      return false;
    }
    webView.onPause();
    return true;
  }

  /**
   * Resumes the given web view.
   *
   * @param webView The view to resume.
   * @return True if the webview was successfully resumed.
   */
  public static boolean resumeWebView(AdWebView webView) {
    if (webView == null) {
      return false;
    }
    webView.onResume();
    return true;
  }
}
