package ads;

/**
 * Told once when the web view's page has finished loading (true) or the load ended otherwise.
 */
interface CompletionCallback {

  void onComplete(boolean finished);
}
