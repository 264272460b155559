/*
 * Relays adapter callbacks under one lock, routing them to two targets. While delegate is set, the
 * first load outcome goes to it as a result: a rating, success code 0, or a mapped error code.
 * Then delegate is cleared, so the outcome is reported only once. Later load callbacks and all
 * display events go to the MediationListener, if one is set.
 */
package ads;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class MediationCallbackForwarder extends AbstractAdListener {
    /**
     * The object used to synchronize access to internal objects related to mediation.
     */
	final Object lock = new Object();
	
    @GuardedBy("mLock")
    private MediationListener listener;
    @GuardedBy("mLock")
    ResultSink delegate;

    @Override
    public final void onAdClosed() {
        synchronized (lock) {
          if (listener != null) {
        	  listener.onAdClosed();
          }
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        synchronized (lock) {
        	if (delegate != null) {
        		// Adapter error 3 is reported as 1, and every other adapter error as 2. A failure
        		// arriving after the outcome was delivered is dropped, not passed to the listener.
        		if (errorCode == 3) {
        			delegate.setErrorCode(1);
        		} else {
        			delegate.setErrorCode(2);
        		}
        		delegate = null;
        	}
        }
    }

    @Override
    public final void onAdLeftApplication() {
        synchronized (lock) {
          if (listener != null) {
            listener.onAdLeftApplication();
          }
        }
    }

    @Override
    public final void onAdLoaded(MediationResponseMetadata metadata) {
        synchronized (lock) {
        	// The first load is reported with its metadata and only to delegate; later loads
        	// notify the listener without metadata.
        	if (delegate != null) {
        		delegate.setRating(metadata);
        		delegate = null;
        	} else if (listener != null) {
        		listener.onAdLoaded();
        	}
        }
    }
    
    @Override
    public final void onAdLoadStarted(String adUnitId) {}

    @Override
    public final void onAdOpened() {
        synchronized (lock) {
          if (listener != null) {
            listener.onAdOpened();
          }
        }
    }
    
    @Override
    public final void onAdLoaded() {
        synchronized (lock) {
          if (delegate != null) {
            delegate.setErrorCode(0);
            delegate = null;
          } else if (listener != null) {
            listener.onAdLoaded();
          }
        }
    }

    @Override
    public final void onVideoComplete() {
        synchronized (lock) {
          if (listener != null) {
            listener.onVideoComplete();
          }
        }
    }

    @Override
    public final void onAdImpression() {
        synchronized (lock) {
          if (listener != null) {
            listener.onAdImpression();
          }
        }
    }

    @Override
    public final void onAppEvent(String adapterEvent, String adapterData) {
        synchronized (lock) {
          if (listener != null) {
            listener.onAppEvent(adapterEvent, adapterData);
          }
        }
    }

    @Override
    public final void onRewarded(NativeCustomTemplateAd nativeAd, String rewardType) {
        synchronized (lock) {
          if (listener != null) {
            listener.onRewarded(nativeAd, rewardType);
          }
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (lock) {
          if (listener != null) {
            listener.onAdClicked();
          }
        }
    }
    
    /**
     * Takes the same lock, so a callback never sees a listener that is only partly set.
     */
    public final void setListener(MediationListener listener) {
        synchronized (lock) {
          this.listener = listener;
        }
    }
}
