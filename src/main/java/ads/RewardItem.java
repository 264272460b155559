package ads;

import android.os.IInterface;

/**
 * Binder interface for a reward, exposing its type string and amount.
 */
public interface RewardItem extends IInterface {
    String getType();

    int getAmount();
}
