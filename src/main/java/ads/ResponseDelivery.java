package ads;

/**
 * Hands parsed responses and errors of requests back to their listeners.
 */
public interface ResponseDelivery {
    void postResponse(HttpRequest<?> request, Outcome<?> response);

    /**
     * The runnable runs after the response has been delivered.
     */
    void postResponse(HttpRequest<?> request, Outcome<?> response, Runnable runnable);

    void postError(HttpRequest<?> request, AdLoadException error);
}
