package ads;

/**
 * Follows the lifecycle of the overlay activity an ad opened.
 */
public interface LifecycleListener {

  void onCreate();

  void onResume();

  void onPause();

  void onDestroy();
}
