/*
 * Binder interface for a native app-install ad mapper. Its getters supply ad content (text,
 * images, icon, star rating, store, extras) and view handles wrapped as ObjectWrapper. Its void
 * methods report impressions, clicks and view tracking. NativeAppInstallAdMapperProxy implements
 * it by sending transactions and NativeAppInstallAdMapperStub implements the receiving side, so
 * the two must agree on every transaction code.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAppInstallAdMapper extends IInterface {
    String getHeadline();

    List getImages();

    String getBody();

    NativeAdImage getIcon();

    String getCallToAction();

    double getStarRating();

    String getStore();

    String getAdvertiser();

    void recordImpression() throws RemoteException;

    void trackView(ObjectWrapper objectwrapper) throws RemoteException;

    void mapViews(ObjectWrapper objectwrapper, ObjectWrapper objectwrapper1, ObjectWrapper objectwrapper2) throws RemoteException;

    void untrackView(ObjectWrapper objectwrapper) throws RemoteException;

    boolean getOverrideClickHandling();

    boolean getOverrideImpressionRecording();

    Bundle getExtras();

    void handleClick(ObjectWrapper objectwrapper) throws RemoteException;

    AdChoicesInfo getAdChoicesInfo();

    ObjectWrapper getIconView();

    AttributionInfo getVideoController();

    ObjectWrapper getMediaView();

    ObjectWrapper getAdChoicesContent();
}
