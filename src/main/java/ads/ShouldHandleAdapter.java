/*
 * Answers whether a load request is handled by returning the web view's override decision for its
 * URL.
 */
package ads;

final class ShouldHandleAdapter implements BooleanAdListener {
    private final AdWebView adWebView;

    ShouldHandleAdapter(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public final boolean shouldHandle(LoadRequest loadRequest) {
        return adWebView.shouldOverrideUrl(loadRequest.url);
    }
}
