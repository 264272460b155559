/*
 * Binder interface for a content native ad. It has the same shape as the app-install ad interface,
 * minus star rating and advertiser: getters for text, images, media view, icon, store, price and
 * extras, plus methods that report impressions, touches and clicks.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeContentAd extends IInterface {
    AttributionInfo getAttributionInfo();

    String getBody();

    String getCallToAction();

    Bundle getExtras();

    String getHeadline();

    ObjectWrapper getIcon();

    List getImages();

    ObjectWrapper getMediaView();

    NativeAdImage getMainImage();

    String getStore();

    String getPrice();

    AdChoicesInfo getVideoController();

    void recordImpression() throws RemoteException;

    void reportTouchEvent(Bundle bundle) throws RemoteException;

    boolean performClick(Bundle bundle);

    void setTouchExtras(Bundle bundle) throws RemoteException;
}
