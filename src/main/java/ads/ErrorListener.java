package ads;

/**
 * Error side of a listener pair: told when a request fails, or, paired with a session's end
 * listener, when the session never had an engine to end.
 */
@KeepAnnotation
public class ErrorListener implements FailListener {

    @Override
    public void onFailure() {
        AdLog.log("Javascript session had no engine to end.");
    }

    /** Reports the failure of a request. */
    public void onError(AdLoadException error) {
        AdLog.warn("Request failed.", error);
    }
}
