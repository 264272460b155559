package com.google.android.gms.ads.reward.mediation;

import ads.LifecycleCallbacks;

/**
 * Adapter of an ad network that serves rewarded video ads; RewardedVideoListener callbacks name
 * the adapter they come from.
 */
public interface MediationRewardedVideoAdAdapter extends LifecycleCallbacks {
}
