/*
 * Binder interface for an app-install native ad. Getters return its text, images, star rating,
 * extras and remote objects such as the icon and media view. The remaining methods report
 * impressions, touches and clicks, and performClick returns a boolean.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAppInstallAd extends IInterface {
    AttributionInfo getAttributionInfo();

    String getBody();

    String getCallToAction();

    String getAdvertiser();

    Bundle getExtras();

    String getHeadline();

    ObjectWrapper getIcon();

    List getImages();

    ObjectWrapper getMediaView();

    NativeAdImage getMainImage();

    double getStarRating();

    String getStore();

    String getPrice();

    AdChoicesInfo getVideoController();

    void recordImpression() throws RemoteException;

    void reportTouchEvent(Bundle bundle) throws RemoteException;

    boolean performClick(Bundle bundle);

    void setTouchExtras(Bundle bundle) throws RemoteException;
}
