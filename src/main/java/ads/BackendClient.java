package ads;

/**
 * Told when an engine is destroyed: removes the SDK-less loader's message handlers from it.
 */
final class BackendClient implements ValueListener<AdWebViewApi> {
    @Override
    public final void onValue(AdWebViewApi webViewApi) {
        SdkLessAdLoader.unregisterHandlers(webViewApi);
    }
}
