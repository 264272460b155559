package ads;

/**
 * Decides whether the web view itself handles a load request instead of loading it.
 */
interface BooleanAdListener {

  boolean shouldHandle(LoadRequest loadRequest);
}
