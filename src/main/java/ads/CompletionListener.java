package ads;

/**
 * Told when the ad web view has drawn itself.
 */
interface CompletionListener {

  void onViewDrawn();
}
