/*
 * Adapts a binder-backed RewardItem to RewardItem2. A null item, or a RemoteException on the
 * remote call, becomes a null type or a zero amount, and the exception is logged.
 */
package ads;

import android.os.RemoteException;

@KeepAnnotation
public final class RemoteRewardItemWrapper implements RewardItem2 {
    private final RewardItem rewardItem;

    public RemoteRewardItemWrapper(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }

    @Override
    public final String getType() {
        // A missing item returns the same null as a failed remote call, so callers can't tell the
        // two apart.
        if (rewardItem == null) {
            return null;
        }
        try {
            return rewardItem.getType();
        } catch (RemoteException e) {
            AdLog.error("Could not forward getType to RewardItem", e);
            return null;
        }
    }

    @Override
    public final int getAmount() {
        // Zero stands in for both an absent item and a failed remote call.
        if (rewardItem == null) {
            return 0;
        }
        try {
            return rewardItem.getAmount();
        } catch (RemoteException e) {
            AdLog.error("Could not forward getAmount to RewardItem", e);
            return 0;
        }
    }
}
