package ads;

/**
 * Failure listener for callers that ignore failures.
 */
final class NoOpFailureCallback implements FailListener {

    @Override
    public final void onFailure() {}
}
