/*
 * Extends the JavaScript engine contract with renderer access, overlay, click URL, close text,
 * closing and URL loading.
 */
package ads;

public interface AdWebViewApi extends JsEngine {

    Renderer getRenderer();

    void setOverlay(ReadyCallback overlay);

    void setClickUrl(String clickUrl);

    void setCloseText(String text);

    void close();

    void loadUrl(String url);
}
