/*
 * Adds nothing: both constructors call the matching WebViewWrapper2 constructor.
 */
package ads;

public final class BaseRequest extends WebViewWrapper2 {

  public BaseRequest() {
    super();
  }

  public BaseRequest(NetworkResponse options) {
    super(options);
  }
}
