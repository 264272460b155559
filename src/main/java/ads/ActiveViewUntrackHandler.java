/*
 * On any JS event, asks the owning tracker's unit to untrack that tracker as a client, without
 * checking the hashCode parameter.
 */
package ads;

import java.util.Map;

final class ActiveViewUntrackHandler
  implements JsEventListener
{
  private final ActiveViewTracker owner;

  ActiveViewUntrackHandler(ActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onEvent(Object source, Map params)
  {
    this.owner.activeUnit.handleUntrackRequest(this.owner);
  }
}
