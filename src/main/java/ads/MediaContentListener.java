package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener told when a unified native ad has loaded.
 */
public interface MediaContentListener extends IInterface {
    void onUnifiedNativeAdLoaded(UnifiedNativeAdInterface ad) throws RemoteException;
}
