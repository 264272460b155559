/*
 * Client-side binder proxy that forwards each UnifiedNativeAdMapper call to a remote object as a
 * numbered transaction. Getters build a request with obtainRequestParcel, send it with
 * transactForReply, read one value from the reply, recycle the reply and return the value. Methods
 * that send views or record events write their ObjectWrapper arguments into the request and use
 * transactOneWay, so they return without reading a reply. Transaction codes 2 to 18 are
 * request/reply reads, and codes 19 to 22 are the one-way calls.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class UnifiedNativeAdMapperProxy extends BinderProxyBase implements UnifiedNativeAdMapper {

    UnifiedNativeAdMapperProxy(IBinder binder) {
        // The binder and this interface descriptor string are handed to the base class, which owns
        // the transport; the string names the remote interface this proxy talks to.
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    @Override
    public final NativeAdImage getIcon() {
        // Code 5 picks the remote method, so each code here must match the numbering the remote
        // side dispatches on. The value is read out before recycle, because a recycled Parcel may
        // be reused.
        Parcel reply = this.transactForReply(5, this.obtainRequestParcel());
        NativeAdImage icon = NativeAdImageStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return icon;
    }

    @Override
    public final boolean hasVideoContent() {
        Parcel reply = this.transactForReply(17, this.obtainRequestParcel());
        // The boolean is decoded through ParcelUtils rather than read directly, so it follows that
        // helper's encoding of the remote reply.
        boolean hasVideo = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return hasVideo;
    }

    @Override
    public final ObjectWrapper getMediaView() {
        Parcel reply = this.transactForReply(13, this.obtainRequestParcel());
        ObjectWrapper mediaView = ObjectWrapper.ObjectWrapperFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return mediaView;
    }

    @Override
    public final String getPrice() {
        Parcel reply = this.transactForReply(10, this.obtainRequestParcel());
        String price = reply.readString();
        reply.recycle();
        return price;
    }

    @Override
    public final String getHeadline() {
        Parcel reply = this.transactForReply(2, this.obtainRequestParcel());
        String headline = reply.readString();
        reply.recycle();
        return headline;
    }

    @Override
    public final void trackView(ObjectWrapper view) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        // The one-way call returns no reply Parcel, so this method has nothing to recycle.
        ParcelUtils.writeWrapper(request, view);
        this.transactOneWay(20, request);
    }

    @Override
    public final void mapViews(ObjectWrapper view, ObjectWrapper clickableViews, ObjectWrapper nonClickableViews) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        // The three wrappers are written in a fixed order (view, clickable, non-clickable), and
        // the remote side reads them back in that same order. Swapping two lines would swap their
        // meaning.
        ParcelUtils.writeWrapper(request, view);
        ParcelUtils.writeWrapper(request, clickableViews);
        ParcelUtils.writeWrapper(request, nonClickableViews);
        this.transactOneWay(21, request);
    }

    @Override
    public final String getAdvertiser() {
        Parcel reply = this.transactForReply(7, this.obtainRequestParcel());
        String advertiser = reply.readString();
        reply.recycle();
        return advertiser;
    }

    @Override
    public final String getStore() {
        Parcel reply = this.transactForReply(9, this.obtainRequestParcel());
        String store = reply.readString();
        reply.recycle();
        return store;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        Parcel reply = this.transactForReply(18, this.obtainRequestParcel());
        boolean overrideClickHandling = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return overrideClickHandling;
    }

    @Override
    public final Bundle getExtras() {
        Parcel reply = this.transactForReply(16, this.obtainRequestParcel());
        // Bundle.CREATOR is passed so the helper can rebuild the Bundle from the reply data.
        Bundle extras = ParcelUtils.readTypedObject(reply, Bundle.CREATOR);
        reply.recycle();
        return extras;
    }

    @Override
    public final String getBody() {
        Parcel reply = this.transactForReply(4, this.obtainRequestParcel());
        String body = reply.readString();
        reply.recycle();
        return body;
    }

    @Override
    public final ObjectWrapper getIconView() {
        Parcel reply = this.transactForReply(15, this.obtainRequestParcel());
        ObjectWrapper iconView = ObjectWrapper.ObjectWrapperFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return iconView;
    }

    @Override
    public final double getStarRating() {
        Parcel reply = this.transactForReply(8, this.obtainRequestParcel());
        // The rating comes back as a raw double with no range check applied here.
        double starRating = reply.readDouble();
        reply.recycle();
        return starRating;
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        Parcel reply = this.transactForReply(14, this.obtainRequestParcel());
        ObjectWrapper adChoicesContent = ObjectWrapper.ObjectWrapperFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adChoicesContent;
    }

    @Override
    public final String getCallToAction() {
        Parcel reply = this.transactForReply(6, this.obtainRequestParcel());
        String callToAction = reply.readString();
        reply.recycle();
        return callToAction;
    }

    @Override
    public final AttributionInfo getVideoController() {
        Parcel reply = this.transactForReply(12, this.obtainRequestParcel());
        // The reply binder is wrapped as an AttributionInfo through AttributionInfoStub, whatever
        // the method's name suggests.
        AttributionInfo attributionInfo = AttributionInfoStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return attributionInfo;
    }

    @Override
    public final List getImages() {
        Parcel reply = this.transactForReply(3, this.obtainRequestParcel());
        // The list comes back untyped, and its element types depend on what ParcelUtils.readList
        // decodes.
        ArrayList images = ParcelUtils.readList(reply);
        reply.recycle();
        return images;
    }

    @Override
    public final void untrackView(ObjectWrapper view) throws RemoteException {
        Parcel request = this.obtainRequestParcel();
        ParcelUtils.writeWrapper(request, view);
        this.transactOneWay(22, request);
    }

    @Override
    public final void recordImpression() throws RemoteException {
        // The request carries no arguments; transaction code 19 alone tells the remote side which
        // event to record.
        this.transactOneWay(19, this.obtainRequestParcel());
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        Parcel reply = this.transactForReply(11, this.obtainRequestParcel());
        // Here AdChoicesInfoFactory, not a stub specific to this type, turns the returned binder
        // into the result.
        AdChoicesInfo adChoicesInfo = AdChoicesInfoFactory.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adChoicesInfo;
    }
}
