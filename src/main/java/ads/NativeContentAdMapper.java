/*
 * Binder interface for a native content ad mapper with the same shape as NativeAppInstallAdMapper,
 * except that it has a logo and logo view instead of an icon and has no star rating or store. The
 * getters supply ad content and ObjectWrapper view handles, and the void methods report
 * impressions, clicks and view tracking. NativeContentAdMapperProxy and NativeContentAdMapperStub
 * must agree on each method's code.
 */
package ads;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeContentAdMapper extends IInterface {
    String getHeadline();

    List getImages();

    String getBody();

    NativeAdImage getLogo();

    String getCallToAction();

    String getAdvertiser();

    void recordImpression() throws RemoteException;

    void trackView(ObjectWrapper objectwrapper) throws RemoteException;

    void mapViews(ObjectWrapper objectwrapper, ObjectWrapper objectwrapper1, ObjectWrapper objectwrapper2) throws RemoteException;

    void untrackView(ObjectWrapper objectwrapper) throws RemoteException;

    boolean getOverrideClickHandling();

    boolean getOverrideImpressionRecording();

    Bundle getExtras();

    void handleClick(ObjectWrapper objectwrapper) throws RemoteException;

    ObjectWrapper getLogoView();

    AdChoicesInfo getAdChoicesInfo();

    AttributionInfo getVideoController();

    ObjectWrapper getMediaView();

    ObjectWrapper getAdChoicesContent();
}
