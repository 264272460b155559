package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot for the rewarded video events.
 */
public interface RewardCallback extends IInterface {
}
