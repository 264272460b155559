package ads;

import java.util.Map;
import java.util.TreeMap;

/**
 * The query and publisher of a search ad, the base URL its page loads from and the custom
 * parameters added to its URL.
 */
final class SearchState {
    final String pubId;
    final Map<String, String> customParams = new TreeMap<>();
    String query;
    String baseUrl;

    SearchState(String pubId) {
        this.pubId = pubId;
    }
}
