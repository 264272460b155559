package ads;

/**
 * Receives an {@link Envelope}.
 */
public interface Callback {
    /**
     * Called with the finished envelope.
     */
    void onComplete(Envelope envelope);
}
