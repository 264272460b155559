package ads;

/**
 * When no engine could be had for a request, fails and drops its pending request.
 */
final class ErrorCallback implements FailListener {
    private final ConfigFetchTask task;

    ErrorCallback(ConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public final void onFailure() {
        SdkLessAdLoader.pendingRequests.fail(this.task.requestId);
    }
}
