package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener told when a content native ad has loaded.
 */
public interface ContentListener extends IInterface {
    void onContentAdLoaded(NativeContentAd ad) throws RemoteException;
}
