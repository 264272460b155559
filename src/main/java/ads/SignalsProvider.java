package ads;

/**
 * Told when an engine has loaded: registers the SDK-less loader's message handlers on it.
 */
final class SignalsProvider implements ValueListener<AdWebViewApi> {
    @Override
    public final void onValue(AdWebViewApi webViewApi) {
        SdkLessAdLoader.registerHandlers(webViewApi);
    }
}
