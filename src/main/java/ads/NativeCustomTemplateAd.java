/*
 * Binder interface for a custom-template native ad. Text and image assets are fetched by a string
 * argument, and other methods record impressions and clicks and check a click against a wrapped
 * object.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeCustomTemplateAd extends IInterface {
    String getCustomTemplateId();

    ObjectWrapper getMediaView();

    NativeAdImage getImage(String str);

    ObjectWrapper getOverlay();

    List<String> getAvailableAssetNames();

    String getText(String str);

    AdChoicesInfo getVideoController();

    void recordImpression() throws RemoteException;

    void performClick() throws RemoteException;

    void performClickOnAsset(String str) throws RemoteException;

    boolean isValidClick(ObjectWrapper objectWrapper);
}
