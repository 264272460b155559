/*
 * Undoes BindUpdateCallback once the engine is delivered. It unsubscribes the visibility, untrack
 * and update handlers, and also the logScionEvent handler when analytics is enabled for the
 * context.
 */
package ads;

final class UnbindCallback
  implements ResponseListener
{
  private final JsActiveViewTracker owner;

  UnbindCallback(JsActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onResponse(Object result)
  {
    JsEngine engine = (JsEngine)result;
    JsActiveViewTracker tracker = this.owner;
    engine.unsubscribe("/visibilityChanged", tracker.visibilityListener);
    engine.unsubscribe("/untrackActiveViewUnit", tracker.untrackListener);
    engine.unsubscribe("/updateActiveView", tracker.updateListener);
    if (AdGlobals.getAnalyticsProxy().isEnabled(tracker.context))
      engine.unsubscribe("/logScionEvent", tracker.scionListener);
  }
}
