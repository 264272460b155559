/*
 * If the session cannot deliver the engine, this removes the tracker from its unit's clients.
 */
package ads;

final class UntrackFailureCallback
  implements FailListener
{
  private final JsActiveViewTracker owner;

  UntrackFailureCallback(JsActiveViewTracker tracker)
  {
    this.owner = tracker;
  }

  @Override
  public final void onFailure()
  {
    this.owner.activeUnit.removeClient(this.owner);
  }
}
