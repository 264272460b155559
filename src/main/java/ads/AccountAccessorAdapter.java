package ads;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

/**
 * Reads the account from an {@link AccountAccessor}.
 */
final class AccountAccessorAdapter {

    private AccountAccessorAdapter() {}

    /** Returns the accessor's account, or null when there is none or the call fails. */
    static Account getAccount(AccountAccessor accessor) {
        if (accessor == null) {
            return null;
        }
        // The call is made with this process's identity, not the caller's.
        long identity = Binder.clearCallingIdentity();
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            AdLog.logError("#007 Could not call remote method.", e);
            return null;
        } finally {
            Binder.restoreCallingIdentity(identity);
        }
    }
}
