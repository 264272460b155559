package ads;

/** Provides activity lifecycle callbacks to ad format implementations. */
public interface LifecycleCallbacks {
  /**
   * Mutable holder for a lifecycle state value that callbacks can read and update in place.
   */
  public static final class ViewState {
    public int state;
  }

  void onPause();
  void onResume();

  void onDestroy();
}
