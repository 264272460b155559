package ads;

import android.content.Context;

/**
 * Manages an interstitial shown in the ad overlay: the overlay settings, the ad state it shows,
 * and the overlay and rewarded events it receives. It is every listener of its overlay parcel.
 */
abstract class OverlayAdManager implements VideoCallback, LifecycleListener, OverlayCallback {
    /** The ad the overlay shows. */
    static final class AdState {
        final Context context;
        final AccountState versionInfo;
        AdRequestConfig request;
        boolean closeEnabled;

        AdState(Context context, AccountState versionInfo) {
            this.context = context;
            this.versionInfo = versionInfo;
        }
    }

    final AdState adState;
    boolean transparentBackground;
    float scaleFactor;
    boolean immersive;

    OverlayAdManager(AdState adState) {
        this.adState = adState;
    }

    abstract boolean isModal();

    abstract void onRewarded(RewardInfo rewardItem);

    abstract void onAdClicked();

    abstract void onAdClosed();

    abstract void onAdOpened();

    abstract void onVideoStarted();

    abstract void onVideoCompleted();

    abstract void onAdLeftApplication();
}
