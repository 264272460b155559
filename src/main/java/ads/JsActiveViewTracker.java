/*
 * Connects an ActiveViewUnit to a JS engine session. Measurements the unit submits are forwarded
 * to the engine as AFMA_updateActiveView calls, and JS events coming back can force updates or
 * untrack the unit. Construction asks the session for the engine with BindUpdateCallback, which
 * subscribes the handlers and sets bound; on failure, UntrackFailureCallback removes this tracker
 * from the unit. Until bound is set, isReady is false, so this tracker alone does not let the unit
 * run update passes.
 */
package ads;

import android.content.Context;

import org.json.JSONObject;

@KeepAnnotation
public final class JsActiveViewTracker
  implements ActiveViewListener
{
  final ActiveViewUnit activeUnit;
  final Context context;
  private JsSession jsInterface;
  final JsEventListener<JsEngine> updateListener = new UpdateActiveViewHandler(this);
  final JsEventListener<JsEngine> untrackListener = new UntrackActiveViewHandler(this);
  final JsEventListener<JsEngine> visibilityListener = new GateForwarder(this);
  final JsEventListener<JsEngine> scionListener = new GateDispatcher(this);
  final ScionEventHandler logger;
  /**
   * Set by BindUpdateCallback once the engine is delivered; isReady reports it.
   */
  boolean bound;

  public JsActiveViewTracker(ActiveViewUnit activeViewUnit, JsEngineManager engineManager, Context context)
  {
    this.activeUnit = activeViewUnit;
    this.context = context;
    this.logger = new ScionEventHandler(this.context);
    this.jsInterface = engineManager.getEngine();
    this.jsInterface.listen(new BindUpdateCallback(this), new UntrackFailureCallback(this));
    String hashCode = String.valueOf(this.activeUnit.info.unitHashCode);
    AdLog.debug(hashCode.length() != 0 ? "Core JS tracking ad unit: ".concat(hashCode) : new String("Core JS tracking ad unit: "));
  }

  @Override
  public final boolean isReady()
  {
    return this.bound;
  }

  @Override
  public final void flush()
  {
    // Queues the unsubscribe step on the session, then calls start on it.
    this.jsInterface.listen(new UnbindCallback(this), new NoOpFailureCallback());
    this.jsInterface.start();
  }

  @Override
  public final void submit(JSONObject json, boolean done)
  {
    // The done flag is not used, so a final payload is delivered like any other.
    this.jsInterface.listen(new UpdateActiveViewMessage(json), new NoOpFailureCallback());
  }
}
