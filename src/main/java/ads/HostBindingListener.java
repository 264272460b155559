package ads;

/**
 * Told of each load request the host web view receives.
 */
interface HostBindingListener {

  void onRequest(LoadRequest loadRequest);
}
