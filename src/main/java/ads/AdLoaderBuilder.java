package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Configures listeners and options before the loader is built; getAdLoader returns the built
 * loader.
 */
public interface AdLoaderBuilder extends IInterface {
    AdLoader getAdLoader();

    /**
     * The ad unit id is passed together with the template renderer and template click handler.
     */
    void createAdLoader(String adUnitId, TemplateRenderer templateRenderer, TemplateClickHandler templateClickHandler) throws RemoteException;

    void setAdListener(AdListener2 adListener) throws RemoteException;

    /**
     * This takes a content listener and an AdConfigParcel, not a size value.
     */
    void setAdSize(ContentListener contentListener, AdConfigParcel adConfigParcel) throws RemoteException;

    void setAppEventListener(ImageListener imageListener) throws RemoteException;

    void setCorrelator(ParcelableConfig parcelableConfig) throws RemoteException;

    void setOnCustomRenderedAdListener(OnClickListener onClickListener) throws RemoteException;

    void setOnPublisherAdViewListener(MediaContentListener mediaContentListener) throws RemoteException;

    void setPublisherCallback(AdChoicesListener adChoicesListener) throws RemoteException;

    void setRewardedVideoListener(AppInstallListener appInstallListener) throws RemoteException;
}
