package ads;

/**
 * Copies the path of the state's request into the envelope.
 */
final class AdRequestFieldSetter implements Callback {
  private final AdRequestState state;

  AdRequestFieldSetter(AdRequestState state) {
    this.state = state;
  }

  @Override
  public final void onComplete(Envelope env) {
    env.path = state.request.path;
  }
}
