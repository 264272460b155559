/*
 * Task that JsWebView.evaluate passes to runOnMainThread to run a script string in its web view.
 */
package ads;

final class EvaluateTask implements Runnable {
  private final JsWebView host;
  private final String script;

  EvaluateTask(JsWebView host, String script) {
    this.host = host;
    this.script = script;
  }

  public final void run() {
    host.webView.evaluate(script);
  }
}
