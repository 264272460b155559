/*
 * Strong handle to a WebViewHost that is its own parent. It counts as gone only if built with a
 * null host, and in that case getView returns null.
 */
package ads;

import android.view.View;

public final class WebViewSource
  implements ViewSource
{
  private WebViewHost webView;

  public WebViewSource(WebViewHost webViewHost)
  {
    this.webView = webViewHost;
  }

  @Override
  public final View getView()
  {
    if (this.webView != null)
      return this.webView.getView();
    return null;
  }

  @Override
  public final ViewSource getParent()
  {
    return this;
  }

  @Override
  public final boolean isGone()
  {
    return this.webView == null;
  }
}
