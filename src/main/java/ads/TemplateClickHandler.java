package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener told of a click on a named asset of a custom template ad.
 */
public interface TemplateClickHandler extends IInterface {
    void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad, String assetName) throws RemoteException;
}
