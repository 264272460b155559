package ads;

/**
 * When a started session never got its engine, releases it from the engine all the same.
 */
final class SessionFailListener implements FailListener {
    private final JsSession session;

    SessionFailListener(JsSession session) {
        this.session = session;
    }

    @Override
    public final void onFailure() {
        AdLog.log("Rejecting reference for JS Engine.");
        this.session.engine.releaseSession();
    }
}
