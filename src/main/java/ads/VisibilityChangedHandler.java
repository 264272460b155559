package ads;

import java.util.Map;

/**
 * Forwards parameters without checking the hash code.
 */
final class VisibilityChangedHandler
  implements JsEventListener
{
  private final ActiveViewTracker owner;

  VisibilityChangedHandler(ActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onEvent(Object source, Map params)
  {
    this.owner.activeUnit.onVisibilityChanged(params);
  }
}
