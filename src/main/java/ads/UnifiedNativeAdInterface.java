/*
 * Declares what a unified native ad answers over Binder: text and image assets, a star rating,
 * attribution and extras, plus calls that report touches, clicks and impressions with a Bundle of
 * details. Every method may throw RemoteException because the ad can sit in another process.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of a unified native ad: its assets, click and impression reporting, and the
 * unconfirmed-click listener.
 */
public interface UnifiedNativeAdInterface extends IInterface {
    String getHeadline() throws RemoteException;

    List getImagesList() throws RemoteException;

    String getStore() throws RemoteException;

    NativeAdImage getImage() throws RemoteException;

    String getDescription() throws RemoteException;

    String getBody() throws RemoteException;

    /**
     * The rating is a primitive double, so an absent rating cannot be signalled with null.
     */
    double getStarRating() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getCallToAction() throws RemoteException;

    AdChoicesInfo getVideoController() throws RemoteException;

    String getPrice() throws RemoteException;

    void recordImpression() throws RemoteException;

    AttributionInfo getAttributionInfo() throws RemoteException;

    void reportTouchEvent(Bundle bundle) throws RemoteException;

    boolean isRecordedClick(Bundle bundle) throws RemoteException;

    void reportImpression(Bundle bundle) throws RemoteException;

    /**
     * These return wrapped objects rather than views, since a view cannot cross Binder directly,
     * and callers unwrap them.
     */
    ObjectWrapper getAdChoicesContent() throws RemoteException;

    ObjectWrapper getMediaContentView() throws RemoteException;

    Bundle getExtrasBundle() throws RemoteException;

    void setUnconfirmedClickListener(UnconfirmedClickListener listener) throws RemoteException;

    void cancelUnconfirmedClick() throws RemoteException;
}
