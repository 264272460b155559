/*
 * Handles untrack events from JS, removing the tracker from its unit only when the event's
 * hashCode matches that unit.
 */
package ads;

import java.util.Map;

final class UntrackActiveViewHandler
  implements JsEventListener
{
  private final JsActiveViewTracker owner;

  UntrackActiveViewHandler(JsActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onEvent(Object source, Map params)
  {
    if (this.owner.activeUnit.matchesHashCode(params))
      this.owner.activeUnit.handleUntrackRequest(this.owner);
  }
}
