package ads;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.util.Set;

/**
 * An {@link ApiLevel11Util} provides methods that may or may not be available depending on the
 * version of the Android SDK which is being used. Note that methods found in this class are not
 * necessarily supported by every version of the Android SDK. Please check the javadoc for each
 * specific method.
 */
@TargetApi(11)
public class ApiLevel11Util extends ApiLevel9Util {

  @Override
  public final Set<String> getQueryParameterNameSet(Uri uri) {
    // Uses the platform method instead of the manual parser.
    return uri.getQueryParameterNames();
  }

  @Override
  public AdWebViewClient createAdWebViewClient(
      AdWebView webView, boolean shouldProcessGmsgForInterstitials) {
    // Uses the intercepting client from this level up.
    return new LegacyInterceptingClient(webView, shouldProcessGmsgForInterstitials);
  }

  /**
   * Configure the given {@link DownloadManager.Request} to be scanned by the media scanner and to
   * show a notification once the download completes.
   *
   * @param request is a {@link DownloadManager.Request} builder.
   * @return a boolean the indicates whether the {@code request} was configured to show a
   *     notification.
   */
  @Override
  public final boolean setRunningNotification(DownloadManager.Request request) {
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    return true;
  }

  /**
   * Configure the given {@link WebSettings} via {@link WebSettingsConfigurer}.
   *
   * @param context is a {@link Context} that provides access to application-specific resources.
   * @param settings is the {@link WebSettings} that will be configured.
   * @return a boolean that indicates whether the {@code settings} were configured.
   */
  @Override
  public boolean configureWebSettings(Context context, WebSettings settings) {
    // The base call only returns false, so the result comes from the settings task.
    super.configureWebSettings(context, settings);
    // WebSettings are changed on the main thread and the call waits for the result.
    return ThreadRunner.runOnMainThread(context, new WebSettingsConfigurer(context, settings))
        .booleanValue();
  }

  @Override
  public final boolean enableHardwareAccelerated(Window window) {
    // Sets just the hardware flag; the mask leaves other flags untouched.
    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    return true;
  }

  /**
   * Switch the {@link View} to a software layer.
   *
   * @param view is a {@link View} instance.
   * @return a boolean to indicate whether the layer type was set for the {@link View} instance.
   */
  @Override
  public final boolean enableSoftwareLayer(View view) {
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    return true;
  }

  @Override
  public final boolean disableSoftwareLayer(View view) {
    // Returns the view to no layer, undoing enableSoftwareLayer.
    view.setLayerType(View.LAYER_TYPE_NONE, null);
    return true;
  }
}
