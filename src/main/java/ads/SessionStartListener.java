package ads;

/**
 * When a started session has had its engine, releases the session from the engine.
 */
final class SessionStartListener implements ResponseListener {
    private final JsSession session;

    SessionStartListener(JsSession session) {
        this.session = session;
    }

    @Override
    public final void onResponse(Object engine) {
        this.session.engine.releaseSession();
    }
}
