/*
 * Binder interface for configuring an ad loader before creating it: setters attach listener and
 * option objects, addCustomTemplate registers a renderer and click handler under a string key, and
 * createAdLoader returns the resulting AdLoader.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoaderBuilder extends IInterface {
    /**
     * Unlike every other method here, this one declares no RemoteException.
     */
    AdLoader createAdLoader();

    void addCustomTemplate(String adUnitId, TemplateRenderer templateRenderer, TemplateClickHandler templateClickHandler) throws RemoteException;

    void setAdListener(AdListener2 adListener) throws RemoteException;

    void setContentListener(ContentListener contentListener, AdConfigParcel adConfigParcel) throws RemoteException;

    void setImageListener(ImageListener imageListener) throws RemoteException;

    void setNativeAdOptions(ParcelableConfig parcelableConfig) throws RemoteException;

    void setOnClickListener(OnClickListener onClickListener) throws RemoteException;

    void setMediaContentListener(MediaContentListener mediaContentListener) throws RemoteException;

    void setAdChoicesListener(AdChoicesListener adChoicesListener) throws RemoteException;

    void setAppInstallListener(AppInstallListener appInstallListener) throws RemoteException;
}
