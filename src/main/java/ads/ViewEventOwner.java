package ads;

/**
 * Receives the events of an ad rendered in a web view: the loaded ad's config, and the web view a
 * gmsg event came from.
 */
interface ViewEventOwner {
    void handle(AdRequestConfig adRequestConfig);

    void handleWebView(AdWebView adWebView);
}
