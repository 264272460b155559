/*
 * Binder listener that fans incoming mediation callbacks out to four targets. Display and reward
 * events go to rewardedListener, app events to appEventListener, and onAdLoaded or
 * onAdFailedToLoad to loadListener. onAdShown and onAdFailedToShow go to errorListener as load
 * success or failure. The targets are volatile and null-checked because RewardedAdLoadTask
 * attaches and detaches itself while callbacks arrive, and an event whose target is null is
 * dropped.
 */
package ads;

import android.os.Bundle;

@KeepAnnotation
public final class RewardedAdEventRelay extends MediationRewardedAdListenerStub {
    /**
     * Set only by the constructor; a null listener silences all display and reward events.
     */
    private volatile RewardedAdEventListener rewardedListener;
    /**
     * Set to the load task by load and left set afterwards, so app events keep reaching the task.
     */
    volatile AppEventListener appEventListener;
    /**
     * Set to the load task by load and cleared once load's wait ends.
     */
    volatile AdLoadListener loadListener;
    /**
     * Stays null until loadAdapter starts the ad load, so show results that arrive earlier are
     * ignored.
     */
    volatile LoadCallback errorListener;

    public RewardedAdEventRelay(RewardedAdEventListener rewardedListener) {
        this.rewardedListener = rewardedListener;
    }

    @Override
    public final void onAdClosed(ObjectWrapper wrapper) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdClosed();
        }
    }

    @Override
    public final void onAppEvent(Bundle eventData) {
        if (this.appEventListener != null) {
            this.appEventListener.onAppEvent(eventData);
        }
    }

    @Override
    public final void onAdLoaded(ObjectWrapper wrapper) {
        // For the load task this signals that the adapter is ready, and the task answers by
        // calling loadAdapter; the load outcome arrives later through onAdShown or
        // onAdFailedToShow.
        if (this.loadListener != null) {
            this.loadListener.onAdLoaded();
        }
    }

    @Override
    public final void onAdFailedToLoad(ObjectWrapper wrapper, int i) {
        // The adapter's int code is discarded, and the task records error 0.
        if (this.loadListener != null) {
            this.loadListener.onAdLoadFailed();
        }
    }

    @Override
    public final void onRewarded(ObjectWrapper wrapper, RewardInfo reward) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onRewarded(reward);
        }
    }

    @Override
    public final void onVideoCompleted(ObjectWrapper wrapper) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onVideoCompleted();
        }
    }

    @Override
    public final void onVideoStarted(ObjectWrapper wrapper) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onVideoStarted();
        }
    }

    @Override
    public final void onAdOpened(ObjectWrapper wrapper) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdOpened();
        }
    }

    @Override
    public final void onAdLeftApplication(ObjectWrapper wrapper) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdClicked(ObjectWrapper wrapper) {
        if (this.rewardedListener != null) {
            this.rewardedListener.onAdClicked();
        }
    }

    @Override
    public final void onAdShown(ObjectWrapper wrapper) {
        // A shown ad counts as load success and reports the unwrapped object's class name.
        if (this.errorListener != null) {
            this.errorListener.onLoadSuccess(ObjectWrappers.unwrap(wrapper).getClass().getName());
        }
    }

    @Override
    public final void onAdFailedToShow(ObjectWrapper wrapper, int i) {
        if (this.errorListener != null) {
            LoadCallback errorListener = this.errorListener;
            ObjectWrappers.unwrap(wrapper).getClass().getName();
            // The show failure code is passed through unchanged and becomes the task's errorCode.
            errorListener.onLoadError(i);
        }
    }
}
