package ads;

/**
 * Holds the renderer whose listener the result runnables deliver to.
 */
final class ResultOwner {
    final AbstractAdRenderer loader;

    ResultOwner(AbstractAdRenderer loader) {
        this.loader = loader;
    }
}
