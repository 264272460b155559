/*
 * Passes a JavaScript event to the active unit's onVisibilityChanged only when
 * activeUnit.matchesHashCode accepts the message; the tag is ignored.
 */
package ads;

import java.util.Map;

final class GateForwarder implements JsEventListener {

  private final JsActiveViewTracker owner;

  GateForwarder(final JsActiveViewTracker owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(final Object tag, final Map message) {
    if (owner.activeUnit.matchesHashCode(message)) {
      owner.activeUnit.onVisibilityChanged(message);
    }
  }
}
