/*
 * Passes a JavaScript event to the tracker's logger only when activeUnit.matchesHashCode accepts
 * the message; the tag must be a JsEngine.
 */
package ads;

import java.util.Map;

final class GateDispatcher implements JsEventListener {

  private final JsActiveViewTracker owner;

  GateDispatcher(JsActiveViewTracker owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(Object tag, Map message) {
    JsEngine unravelingEngine = (JsEngine) tag;
    if (owner.activeUnit.matchesHashCode(message)) {
      owner.logger.onEvent(unravelingEngine, message);
    }
  }
}
