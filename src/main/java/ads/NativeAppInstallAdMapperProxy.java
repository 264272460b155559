/*
 * Caller-side NativeAppInstallAdMapper that turns each method into a Binder transaction on the
 * wrapped IBinder. Getters pass an empty request parcel to transactForReply, read one value from
 * the reply, recycle the reply and return the value. Void methods write their arguments into the
 * request parcel and hand it to transactOneWay without reading anything back. Each code must equal
 * the case that NativeAppInstallAdMapperStub dispatches for the same method; getStore, for
 * example, uses 9 on both sides. Each reply value must be read with the reader that matches the
 * stub's writer.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAppInstallAdMapperProxy extends BinderProxyBase implements NativeAppInstallAdMapper {
    /**
     * Package-private; the descriptor must equal the one NativeAppInstallAdMapperStub passes to
     * BinderStub, or the two sides name different interfaces.
     */
    NativeAppInstallAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper");
    }

    @Override
    public final NativeAdImage getIcon() {
        // Code 5 returns a strong binder that NativeAdImageStub.asInterface turns into a
        // NativeAdImage. The value is taken before recycle because a recycled parcel must not be
        // read.
        Parcel parcel = this.transactForReply(5, this.obtainRequestParcel());
        NativeAdImage iInterface = NativeAdImageStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iInterface;
    }

    @Override
    public final ObjectWrapper getMediaView() {
        // Codes 18, 20 and 21 all return view handles the same way and differ only in the code, so
        // swapping codes would hand back the wrong view.
        Parcel parcel = this.transactForReply(20, this.obtainRequestParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final Bundle getExtras() {
        // Bundle.CREATOR lets ParcelUtils rebuild the Bundle that the stub wrote with
        // ParcelUtils.writeParcelable for code 15, so the two helpers must stay symmetric.
        Parcel parcel = this.transactForReply(15, this.obtainRequestParcel());
        Bundle parcelable = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return parcelable;
    }

    @Override
    public final void recordImpression() throws RemoteException {
        // Code 10 carries no arguments beyond what obtainRequestParcel prepared.
        this.transactOneWay(10, this.obtainRequestParcel());
    }

    @Override
    public final String getHeadline() {
        Parcel parcel = this.transactForReply(2, this.obtainRequestParcel());
        // readString returns null when the stub wrote null, so callers can receive a null
        // headline.
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final void trackView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // The wrapper is sent as a strong binder, and the stub for code 11 reads it back with
        // readStrongBinder and rewraps it with ObjectWrapperFactory.
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        this.transactOneWay(11, parcel);
    }

    @Override
    public final void mapViews(ObjectWrapper clickView, ObjectWrapper clickableViews, ObjectWrapper impressionViews) throws RemoteException {
        // The three binders are written in parameter order and the stub for code 22 reads them
        // back in that same order, so an argument's position is its only label.
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, clickView);
        ParcelUtils.writeStrongInterface(parcel, clickableViews);
        ParcelUtils.writeStrongInterface(parcel, impressionViews);
        this.transactOneWay(22, parcel);
    }

    @Override
    public final double getStarRating() {
        Parcel parcel = this.transactForReply(7, this.obtainRequestParcel());
        // readDouble pairs with the stub's writeDouble for code 7; reading a different width would
        // misalign the reply.
        double double1 = parcel.readDouble();
        parcel.recycle();
        return double1;
    }

    @Override
    public final String getStore() {
        Parcel parcel = this.transactForReply(9, this.obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        Parcel parcel = this.transactForReply(21, this.obtainRequestParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final AttributionInfo getVideoController() {
        Parcel parcel = this.transactForReply(19, this.obtainRequestParcel());
        // Code 19 returns a binder that is converted through AttributionInfoStub, so the result is
        // an AttributionInfo.
        AttributionInfo videoController = AttributionInfoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    @Override
    public final String getBody() {
        Parcel parcel = this.transactForReply(4, this.obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final void handleClick(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // Code 16 sends the click's wrapper the same way trackView sends its view.
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        this.transactOneWay(16, parcel);
    }

    @Override
    public final ObjectWrapper getIconView() {
        Parcel parcel = this.transactForReply(18, this.obtainRequestParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final String getAdvertiser() {
        Parcel parcel = this.transactForReply(8, this.obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        Parcel parcel = this.transactForReply(17, this.obtainRequestParcel());
        // AdChoicesInfoFactory converts the code-17 binder into an AdChoicesInfo.
        AdChoicesInfo adChoicesInfo = AdChoicesInfoFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adChoicesInfo;
    }

    @Override
    public final String getCallToAction() {
        Parcel parcel = this.transactForReply(6, this.obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        Parcel parcel = this.transactForReply(14, this.obtainRequestParcel());
        // ParcelUtils.readBoolean must mirror the stub's ParcelUtils.writeBoolean for code 14, and
        // code 13 uses the same pair for click handling.
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final List getImages() {
        Parcel parcel = this.transactForReply(3, this.obtainRequestParcel());
        // The stub writes the list with Parcel.writeList for code 3; ParcelUtils.readArrayList
        // reads it back into a raw ArrayList whose element types are not checked here.
        ArrayList arrayList = ParcelUtils.readArrayList(parcel);
        parcel.recycle();
        return arrayList;
    }

    @Override
    public final void untrackView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // Same payload as trackView but under code 12 instead of 11, and the stub sends the two
        // codes to different methods.
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        this.transactOneWay(12, parcel);
    }

    @Override
    public final boolean getOverrideClickHandling() {
        Parcel parcel = this.transactForReply(13, this.obtainRequestParcel());
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}
