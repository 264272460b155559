package ads;

/** Listener for immersive mode changes. */
public interface ImmersiveModeListener {
  /**
   * Receives true when immersive mode turns on and false when it turns off.
   */
  void onImmersiveModeUpdated(boolean immersiveMode);
}
