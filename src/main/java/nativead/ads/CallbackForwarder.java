/*
 * Turns an ad click from the listener stub into one onComplete call on the wrapped VideoCallback.
 */
package ads;

@KeepAnnotation
public final class CallbackForwarder extends AdClickListenerStub {
    private final VideoCallback callback;

    public CallbackForwarder(VideoCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onAdClicked() {
        this.callback.onComplete();
    }
}
