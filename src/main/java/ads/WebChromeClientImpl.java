/*
 * Links an ad web view's page to the SDK. Console output goes to the SDK log at a matching level,
 * and the page closing its window reaches the view's overlay controller. Permission requests are
 * answered from a table that is checked against the app's own granted permissions.
 */
package ads;

import android.content.pm.PackageManager;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chrome client of an ad web view: logs the page's console, closes the ad's overlay when the page
 * closes its window, and grants the page only the resources whose Android permission the app
 * holds (see WebPermissionMap).
 */
final class WebChromeClientImpl extends WebChromeClient {
  private final AdWebView webView;

  WebChromeClientImpl(AdWebView webView) {
    this.webView = webView;
  }

  @Override
  public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    // The log line carries the source and line, such as "JS: boom (page.js:12)"; any level other
    // than error or warning, debug included, is logged as info.
    String message = "JS: " + consoleMessage.message() + " (" + consoleMessage.sourceId() + ":"
        + consoleMessage.lineNumber() + ")";
    if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
      AdLog.error(message);
    } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
      AdLog.warn(message);
    } else {
      AdLog.info(message);
    }
    return super.onConsoleMessage(consoleMessage);
  }

  @Override
  public final void onCloseWindow(WebView window) {
    // A view with no overlay controller is not an overlay, so the close is only logged.
    OverlayController overlay = webView.getAdListener();
    if (overlay == null) {
      AdLog.warn("Tried to close a WebView that wasn't an overlay.");
      return;
    }
    overlay.onClosed();
  }

  @Override
  public final void onPermissionRequest(PermissionRequest request) {
    List<String> granted = new ArrayList<>();
    // A resource that has no entry in the table, or whose permission the app lacks, is dropped. If
    // two resources are asked for and only one passes, only that one is granted; when none pass,
    // the whole request is denied.
    for (String resource : request.getResources()) {
      String permission = WebPermissionMap.permissionMap.get(resource);
      if (permission != null && webView.getContext().checkCallingOrSelfPermission(permission)
          == PackageManager.PERMISSION_GRANTED) {
        granted.add(resource);
      }
    }
    if (granted.isEmpty()) {
      request.deny();
    } else {
      request.grant(granted.toArray(new String[0]));
    }
  }
}
