/*
 * Reacts to any JS event by forcing the owning tracker's unit to send a fresh measurement,
 * ignoring both source and parameters.
 */
package ads;

import java.util.Map;

final class ActiveViewRefreshHandler
  implements JsEventListener
{
  private final ActiveViewTracker owner;

  ActiveViewRefreshHandler(ActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onEvent(Object source, Map params)
  {
    this.owner.activeUnit.forceUpdate();
  }
}
