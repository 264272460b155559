/*
 * Passes each app event name and info string, unchanged, to the AppEventCallback given at
 * construction.
 */
package ads;

/**
 * Forwards app events to an AppEventCallback.
 */
@KeepAnnotation
public final class AppEventForwarder extends AbstractAppEventListener {
    private final AppEventCallback delegate;

    public AppEventForwarder(AppEventCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAppEvent(String name, String info) {
        this.delegate.onAppEvent(name, info);
    }
}
