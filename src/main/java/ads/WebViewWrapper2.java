/*
 * An AdLoadException subtype, optionally built with network response details.
 */
package ads;

public class WebViewWrapper2 extends AdLoadException {
  public WebViewWrapper2() {}
  public WebViewWrapper2(NetworkResponse details) {
    super(details);
  }
}
