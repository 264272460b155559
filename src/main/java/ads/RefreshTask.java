/*
 * Runnable that runs a non-scroll visibility check on its unit; scheduleCheck posts it.
 */
package ads;

final class RefreshTask implements Runnable {
  private final ActiveViewUnit2 unit;

  RefreshTask(ActiveViewUnit2 unit) {
    this.unit = unit;
  }

  @Override public final void run() {
    this.unit.checkVisibility(3);
  }
}
