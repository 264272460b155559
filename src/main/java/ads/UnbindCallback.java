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
  public final void accept(Object result)
  {
    JsEngine engine = (JsEngine)result;
    JsActiveViewTracker tracker = this.owner;
    engine.unregisterHandler("/visibilityChanged", tracker.visibilityListener);
    engine.unregisterHandler("/untrackActiveViewUnit", tracker.untrackListener);
    engine.unregisterHandler("/updateActiveView", tracker.updateListener);
    // If the logging setting changed since binding, this handler may stay registered or be removed
    // without having been added.
    if (AdGlobals.getScionSettings().isLoggingEnabled(tracker.context))
      engine.unregisterHandler("/logScionEvent", tracker.scionListener);
  }
}
