/*
 * Callback that writes the stored version into the envelope header on completion.
 */
package ads;

final class AdSlotFieldSetter implements Callback {
  private final Version slot;

  AdSlotFieldSetter(Version slot) {
    this.slot = slot;
  }

  @Override
  public final void onComplete(Envelope env) {
    env.header.version = slot;
  }
}
