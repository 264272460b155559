package ads;

/**
 * A pause listener that forwards the onPause() callback to an AdListenerBase.
 */
@KeepAnnotation
public final class ForwardingPauseListener extends AbstractPauseListener {
    /**
     * Null is allowed here; onPause() checks it on every call, so a missing listener turns the
     * callback into a no-op.
     */
    private final AdListenerBase listener;

    public ForwardingPauseListener(AdListenerBase listener) {
        this.listener = listener;
    }

    @Override
    public final void onPause() {
        if (this.listener != null) {
            this.listener.onAdEvent();
        }
    }
}
