/*
 * Handles update events from JS by forcing a full measurement, but only when the event's hashCode
 * names this tracker's unit.
 */
package ads;

import java.util.Map;

final class UpdateActiveViewHandler
  implements JsEventListener
{
  private final JsActiveViewTracker owner;

  UpdateActiveViewHandler(JsActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onEvent(Object source, Map params)
  {
    if (this.owner.activeUnit.matchesHashCode(params))
      this.owner.activeUnit.forceUpdate();
  }
}
