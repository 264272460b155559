/*
 * Wraps an AdWebView as a JavaScript host that skips its own drawing. Page loads and script
 * evaluation go through runOnMainThread, while dispatch and JSON calls go to AfmaMessenger. Event
 * subscriptions wrap each listener so that it receives this object as the event source.
 */
package ads;

import android.content.Context;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class JsWebView implements JsEventChannel, AdWebViewApi {
  final AdWebView webView;
  private final Context context;

  public JsWebView(Context context, AccountState settings, GestureHandler gestureHandler) throws WebViewException {
    this.context = context;
    AdGlobals.ensureInitialized();
    webView = AdWebViewFactory.createWebView(context, AdSizeState.create(), "", false, false,
                    gestureHandler, settings, null, null, null, new EventLogger());
    // setWillNotDraw(true) tells the view that it does no drawing of its own.
    webView.getView().setWillNotDraw(true);
  }

  @Override
  public void close() {
    webView.destroy();
  }

  @Override
  public void setClickUrl(String url) {
    runOnMainThread(new LoadDataTask(this, url));
  }

  private static void runOnMainThread(Runnable task) {
    MobileAds.getUtils();
    // Runs the task inline when already on the main thread. Otherwise it posts the task to
    // ActivityUtil.handler, so the work may happen after this method returns.
    if (ActivityUtil.isMainThread()) {
      task.run();
    } else {
      ActivityUtil.handler.post(task);
    }
  }

  @Override
  public void setCloseText(String text) {
    runOnMainThread(new LoadUrlTask2(this, text));
  }

  @Override
  public void loadUrl(String url) {
    // The URL goes into the script tag of a bare page. For example, loadUrl("a.js") yields a head
    // of <script src="a.js"></script>.
    String html = String.format("<!DOCTYPE html>"
        + "<html>"
        + "<head><script src=\"%s\"></script></head>"
        + "<body></body>"
        + "</html>", url);
    runOnMainThread(new LoadHtmlTask2(this, html));
  }

  @Override
  public void evaluate(String msg) {
    runOnMainThread(new EvaluateTask(this, msg));
  }

  @Override
  public void dispatch(String rawJson, Map params) {
    AfmaMessenger.dispatchWithParams(this, rawJson, params);
  }

  @Override
  public void evaluateJson(String name, JSONObject json) {
    AfmaMessenger.dispatchWithJson(this, name, json);
  }

  @Override
  public void dispatch(String rawJson, JSONObject json) {
    AfmaMessenger.dispatchAfmaEvent(this, rawJson, json);
  }

  @Override
  public void sendRawJson(String rawJson, String name) {
    AfmaMessenger.dispatchJs(this, rawJson, name);
  }

  /**
   * The callback fires once, when the web view's page has finished loading.
   */
  @Override
  public void setOverlay(ReadyCallback readyCallback) {
    webView.getCallbacks().setPageReadyCallback(readyCallback);
  }

  @Override
  public void subscribe(String name, final JsEventListener<? super JsEngine> listener) {
    // Each subscription wraps the listener in a ListenerWrapper, so the handler receives this
    // JsWebView as the event source.
    webView.addGmsgHandler(name, new ListenerWrapper(this, listener));
  }

  @Override
  public void unsubscribe(String name, JsEventListener<? super JsEngine> listener) {
    // Removal matches wrappers by the inner listener's equals, because a new wrapper is never the
    // same object that was added.
    webView.removeGmsgHandlers(name, new ListenerMatcher(listener));
  }

  @Override
  public Renderer getRenderer() {
    return new JsWebViewRenderer(this);
  }
}
