/*
 * When a session ends, logs the fact and closes the renderer of the engine it receives, which it
 * casts to AdWebViewApi.
 */
package ads;

final class SessionEndListener implements ResponseListener {
    public final void onResponse(Object renderer) {
        JsEngine renderer2 = (JsEngine) renderer;
        AdLog.log("Ending javascript session.");
        ((AdWebViewApi) renderer2).getRenderer().close();
    }
}
