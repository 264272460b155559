package ads;

/**
 * Told when a load request closes the page.
 */
interface CloseListener {

  void onClose(LoadRequest loadRequest);
}
