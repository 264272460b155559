/*
 * Runs once the JS session delivers its engine. It sets the tracker's bound flag, which makes
 * isReady true, and subscribes the update, untrack and visibility handlers. The logScionEvent
 * handler is subscribed only when analytics is enabled for the context.
 */
package ads;

final class BindUpdateCallback
  implements ResponseListener
{
  private final JsActiveViewTracker owner;

  BindUpdateCallback(JsActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onResponse(Object result)
  {
    JsEngine engine = (JsEngine)result;
    this.owner.bound = true;
    JsActiveViewTracker tracker = this.owner;
    engine.subscribe("/updateActiveView", tracker.updateListener);
    engine.subscribe("/untrackActiveViewUnit", tracker.untrackListener);
    engine.subscribe("/visibilityChanged", tracker.visibilityListener);
    if (AdGlobals.getAnalyticsProxy().isEnabled(tracker.context))
      engine.subscribe("/logScionEvent", tracker.scionListener);
  }
}
