package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener told when an app-install native ad has loaded.
 */
public interface AppInstallListener extends IInterface {
    void onAppInstallAdLoaded(NativeAppInstallAd ad) throws RemoteException;
}
