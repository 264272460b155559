/*
 * Passes each load request's URL to the web view's override check and discards the boolean result.
 */
package ads;

final class ForwardingListenerAdapter implements HostBindingListener {
    private final AdWebView adWebView;

    ForwardingListenerAdapter(AdWebView adWebView) {
        this.adWebView = adWebView;
    }

    @Override
    public final void onRequest(LoadRequest loadRequest) {
        adWebView.shouldOverrideUrl(loadRequest.url);
    }
}
