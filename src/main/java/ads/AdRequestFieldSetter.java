package ads;

/**
 * Copies the ad slot of the state's request into the envelope path.
 */
final class AdRequestFieldSetter implements Callback {
  private final AdRequestState state;

  AdRequestFieldSetter(AdRequestState state) {
    this.state = state;
  }

  @Override
  public final void onComplete(Envelope env) {
    env.path = state.request.slotId;
  }
}
