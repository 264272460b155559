package ads;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that older service requests carry in place of the account.
 */
public interface AccountAccessor extends IInterface {

    Account getAccount() throws RemoteException;

    /** Turns the accessor's binder into the interface. */
    final class Stub {
        static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

        private Stub() {}

        public static AccountAccessor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AccountAccessor) {
                return (AccountAccessor) local;
            }
            return new Proxy(binder);
        }
    }

    /** Client side of an accessor in another process. */
    final class Proxy extends BinderProxyBase implements AccountAccessor {
        Proxy(IBinder binder) {
            super(binder, Stub.DESCRIPTOR);
        }

        @Override
        public final Account getAccount() {
            Parcel reply = transactForReply(2, obtainRequestParcel());
            Account account = ParcelUtils.readParcelable(reply, Account.CREATOR);
            reply.recycle();
            return account;
        }
    }
}
