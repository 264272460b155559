/*
 * Receiving-side binder stub for RewardItem that maps code 1 to getType and code 2 to getAmount.
 * These are the same codes RewardItemProxy sends. Subclasses supply both getters.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RewardItemStub extends BinderStub implements RewardItem {
    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                String _result = this.getType();
                // Writing the no-exception marker before the value keeps the reply layout the
                // proxy expects.
                out.writeNoException();
                out.writeString(_result);
                break;
            case 2:
                int _result2 = this.getAmount();
                out.writeNoException();
                out.writeInt(_result2);
                break;
            // Any other code returns false, meaning this stub does not handle it.
            default:
                return false;
        }

        return true;
    }
}
