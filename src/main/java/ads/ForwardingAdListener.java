/*
 * Relays ad events to a replaceable AdListener held in a field. Each overridden callback takes the
 * shared lock, checks the delegate for null and forwards the call with its arguments, so events
 * that arrive while no delegate is set are dropped.
 */
package ads;

@KeepAnnotation
public class ForwardingAdListener extends AdListener {
    AdListener listener;
    final Object lock = new Object();


    @Override
    public void onAdLeftApplication() {
        // The delegate runs while the lock is held, so any code that changes the listener under
        // the same lock waits until the callback returns.
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAdLeftApplication();
            }
        }
    }



    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAdClicked();
            }
        }
    }



    @Override
    public void onAdFailedToLoad(int errorCode) {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAdFailedToLoad(errorCode);
            }
        }
    }



    @Override
    public final void onAdOpened() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAdOpened();
            }
        }
    }



    @Override
    public final void onAdClosed() {
        synchronized (this.lock) {
            if (this.listener != null) {
                this.listener.onAdClosed();
            }
        }
    }


}
