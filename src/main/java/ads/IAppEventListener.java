package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for app events, each a name and its info.
 */
public interface IAppEventListener extends IInterface {
    void onAppEvent(String name, String info) throws RemoteException;
}
