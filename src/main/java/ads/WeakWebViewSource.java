/*
 * Weak handle to a WebViewHost that is gone once the host is collected, after which getView
 * returns null. getParent wraps the current host, possibly null, in a strong WebViewSource, whose
 * isGone is true for null.
 */
package ads;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakWebViewSource
  implements ViewSource
{
  private WeakReference<WebViewHost> webViewRef;

  public WeakWebViewSource(WebViewHost webViewHost)
  {
    this.webViewRef = new WeakReference<>(webViewHost);
  }

  @Override
  public final View getView()
  {
    WebViewHost webViewHost = this.webViewRef.get();
    if (webViewHost != null)
      return webViewHost.getView();
    return null;
  }

  @Override
  public final ViewSource getParent()
  {
    return new WebViewSource(this.webViewRef.get());
  }

  @Override
  public final boolean isGone()
  {
    return this.webViewRef.get() == null;
  }
}
