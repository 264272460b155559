package ads;

import org.json.JSONObject;

/**
 * Receives the JSON of one native ad asset from the web view; waiters block on value.
 */
final class AssetContainer {
    final BlockingFuture<JSONObject> value = new BlockingFuture<>();
}
