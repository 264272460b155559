package ads;

/**
 * One engine of the manager: resolves to its web view once the page reports loaded and counts
 * the sessions open on it. States: 0 loading, 1 loaded, -1 destroyed.
 */
final class EngineHandle extends ResultHolder<AdWebViewApi> {
    private final ValueListener<AdWebViewApi> destroyListener;
    private final Object lock = new Object();
    private AdWebViewApi webView;
    private boolean destroyable;
    private int openSessions;
    int state;

    EngineHandle(ValueListener<AdWebViewApi> destroyListener) {
        this.destroyListener = destroyListener;
    }

    /** Installs the loaded web view and hands it to every waiting session. */
    final void addListener(AdWebViewApi webView) {
        boolean destroyed;
        synchronized (this.lock) {
            destroyed = this.state == -1;
            if (!destroyed) {
                this.webView = webView;
                this.state = 1;
            }
        }
        if (destroyed) {
            this.destroyListener.onValue(webView);
            webView.close();
            return;
        }
        this.set(webView);
    }

    /** Reports that the web view could not be created. */
    final void fail(Throwable error) {
        synchronized (this.lock) {
            this.state = -1;
        }
        this.setException(error);
    }

    final JsSession openSession() {
        JsSession session = new JsSession(this);
        synchronized (this.lock) {
            this.openSessions++;
        }
        this.listen(new ResponseListener<AdWebViewApi>() {
            @Override
            public final void onResponse(AdWebViewApi engine) {
                session.set(engine);
            }
        }, new FailListener() {
            @Override
            public final void onFailure() {
                session.setException(new WebViewException("JS engine could not be loaded.", null));
            }
        });
        return session;
    }

    /** Called when a session is done; a destroyable engine goes once no session uses it. */
    final void releaseSession() {
        synchronized (this.lock) {
            this.openSessions--;
            if (this.destroyable && this.openSessions <= 0) {
                this.destroy();
            }
        }
    }

    final void markDestroyable() {
        synchronized (this.lock) {
            this.destroyable = true;
            if (this.openSessions <= 0) {
                this.destroy();
            }
        }
    }

    final void destroy() {
        AdWebViewApi destroyed;
        synchronized (this.lock) {
            if (this.state == -1) {
                return;
            }
            this.state = -1;
            destroyed = this.webView;
            this.webView = null;
        }
        // Sessions still waiting for an engine that never loaded fail now.
        this.setException(new WebViewException("JS engine was destroyed.", null));
        if (destroyed != null) {
            this.destroyListener.onValue(destroyed);
            destroyed.close();
        }
    }
}
