package ads;

import java.util.concurrent.Callable;

/**
 * Builds a search ad's gesture handler off the main thread. A search ad has no container whose
 * views are tracked, so its handler measures only the views it is given.
 */
final class GestureHandlerCallable implements Callable<GestureHandler> {
    GestureHandlerCallable(SearchAdView searchAdView) {
        // The handler needs nothing from the search ad itself.
    }

    @Override
    public final GestureHandler call() {
        return new GestureHandler(null);
    }
}
