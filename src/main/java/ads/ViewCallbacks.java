package ads;

/** View callbacks for ad format implementations. */
public interface ViewCallbacks {
  void onAttach();

  void onDetach();

  /**
   * Called with the new visibility value whenever the view's visibility changes.
   */
  void onVisibilityChanged(int visibility);

  /**
   * Handles a named event.
   *
   * @param name The event name.
   * @param arg0 The first argument.
   */
  public void onEvent(String name, String arg0);

  public void onStart();

  public void onStop();

  public void onDestroy();
}
