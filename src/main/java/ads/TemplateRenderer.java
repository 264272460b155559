package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener told when a custom template ad of its template id has loaded.
 */
public interface TemplateRenderer extends IInterface {
    void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) throws RemoteException;
}
