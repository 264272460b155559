/*
 * Deferred logging task. When run, it records the stored name and duration on the owner's
 * eventLogger, then records its own toString() as a separate entry.
 */
package ads;

final class DelayedEventRunnable implements Runnable {
  private final HttpRequest owner;
  private final String name;
  private final long duration;

  DelayedEventRunnable(HttpRequest owner, String name, long duration) {
    this.owner = owner;
    this.name = name;
    this.duration = duration;
  }

  @Override
  public final void run() {
    owner.eventLogger.record(name, this.duration);
    owner.eventLogger.record(toString());
  }
}
