package ads;

/**
 * Started when the ad web view's host begins tracking it.
 */
interface HostCallback {

  void start();
}
