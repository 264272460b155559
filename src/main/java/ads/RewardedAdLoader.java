/*
 * Keeps a context, a RewardedVideoAd, a lock object and a RewardedAdListenerForwarder built with a
 * null listener, which therefore ignores every callback.
 */
package ads;

import android.content.Context;

@KeepAnnotation
public final class RewardedAdLoader implements AdLoadMarker {
    private final RewardedVideoAd adapterConfig;
    private final Object lock = new Object();
    private final Context context;
    private final RewardedAdListenerForwarder listenerForwarder;

    public RewardedAdLoader(Context context, RewardedVideoAd adapterConfig) {
        this.listenerForwarder = new RewardedAdListenerForwarder(null);
        this.adapterConfig = adapterConfig;
        this.context = context;
    }
}
