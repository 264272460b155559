package ads;

/**
 * A handler an ad web view keeps by name for its page's events; the view drops them all when it
 * is destroyed.
 */
interface EventHandler {
}
