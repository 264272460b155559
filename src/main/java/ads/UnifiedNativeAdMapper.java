/*
 * Binder interface for a unified native ad mapper that combines the app-install fields (icon, star
 * rating, store) with a price and a hasVideoContent flag. Getters supply ad content and
 * ObjectWrapper view handles, void methods report impressions and view tracking, and
 * UnifiedNativeAdMapperStub dispatches incoming codes onto it. Unlike the other two mappers, it
 * has no handleClick and no getOverrideImpressionRecording.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface UnifiedNativeAdMapper extends IInterface {
    ObjectWrapper getAdChoicesContent();

    String getHeadline();

    List getImages();

    String getBody();

    NativeAdImage getIcon();

    String getCallToAction();

    String getAdvertiser();

    double getStarRating();

    String getStore();

    String getPrice();

    void recordImpression() throws RemoteException;

    void trackView(ObjectWrapper objectwrapper) throws RemoteException;

    void mapViews(ObjectWrapper objectwrapper, ObjectWrapper objectwrapper1, ObjectWrapper objectwrapper2) throws RemoteException;

    void untrackView(ObjectWrapper objectwrapper) throws RemoteException;

    boolean getOverrideClickHandling();

    boolean hasVideoContent();

    Bundle getExtras();

    AdChoicesInfo getAdChoicesInfo();

    ObjectWrapper getIconView();

    AttributionInfo getVideoController();

    ObjectWrapper getMediaView();
}
