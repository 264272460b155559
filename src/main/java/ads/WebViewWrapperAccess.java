/*
 * Holds one WebViewWrapper. The package-visible constructor ignores its byte argument and
 * delegates to the private constructor.
 */
package ads;

final class WebViewWrapperAccess {
    private final WebViewWrapper wrapper;

    private WebViewWrapperAccess(WebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    WebViewWrapperAccess(WebViewWrapper wrapper, byte b) {
        this(wrapper);
    }
}
