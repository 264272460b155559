/*
 * Client-side binder proxy for RewardItem. Each getter sends an empty request under its own code
 * (1 for getType, 2 for getAmount), reads one value from the reply and then recycles the reply.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends BinderProxyBase implements RewardItem {
    RewardItemProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    public final String getType() {
        Parcel request = this.obtainRequestParcel();
        Parcel reply = this.transactForReply(1, request);
        String type = reply.readString();
        // The value is read before recycling because the reply must not be touched after recycle.
        reply.recycle();
        return type;
    }

    @Override
    public final int getAmount() {
        Parcel request = this.obtainRequestParcel();
        Parcel reply = this.transactForReply(2, request);
        int amount = reply.readInt();
        reply.recycle();
        return amount;
    }
}
