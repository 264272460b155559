package ads;

import java.util.Map;

/**
 * The source an ad is rendered for: it keeps the ads already loaded, by key, and the ad services
 * the renderers' web views use.
 */
public interface AdRequester {
    Map<String, ? extends Object> getAdsByKey();

    AdServices getAdReference();
}
