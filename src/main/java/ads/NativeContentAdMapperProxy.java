/*
 * Caller-side NativeContentAdMapper that sends each call as a Binder transaction to the wrapped
 * IBinder. Getters hand an empty request to transactForReply, read one value from the reply,
 * recycle the reply and return. Void methods write their arguments and call transactOneWay without
 * reading a reply. Several codes differ from NativeAppInstallAdMapperProxy (recordImpression is 8
 * here and 10 there, for example), so codes must not be copied between the two.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeContentAdMapperProxy extends BinderProxyBase implements NativeContentAdMapper {
    /**
     * Package-private; the descriptor must match the one NativeContentAdMapperStub passes to
     * BinderStub.
     */
    NativeContentAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    @Override
    public final NativeAdImage getLogo() {
        // Code 5 returns the logo as a binder converted with NativeAdImageStub.asInterface, and it
        // is read before recycle because the reply must not be used afterwards.
        Parcel parcel = this.transactForReply(5, this.obtainRequestParcel());
        NativeAdImage iInterface = NativeAdImageStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iInterface;
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        // This getter uses code 16 here, where the app-install proxy uses 17; AdChoicesInfoFactory
        // rebuilds the interface from the binder.
        Parcel parcel = this.transactForReply(16, this.obtainRequestParcel());
        AdChoicesInfo adChoicesInfo = AdChoicesInfoFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return adChoicesInfo;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        Parcel parcel = this.transactForReply(12, this.obtainRequestParcel());
        // Code 12 is read with ParcelUtils.readBoolean, mirroring the stub's
        // ParcelUtils.writeBoolean for the same code.
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final String getHeadline() {
        Parcel parcel = this.transactForReply(2, this.obtainRequestParcel());
        // readString gives back null if the stub wrote a null headline.
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final void trackView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        // trackView uses code 9 and untrackView uses code 10; the stub routes the two codes to
        // separate methods, so swapping them would call the opposite method.
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        this.transactOneWay(9, parcel);
    }

    @Override
    public final void mapViews(ObjectWrapper clickView, ObjectWrapper clickableViews, ObjectWrapper impressionViews) throws RemoteException {
        // The wrappers are written in parameter order and the stub reads them back in that order;
        // code 22 is also what the app-install proxy uses for mapViews.
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, clickView);
        ParcelUtils.writeStrongInterface(parcel, clickableViews);
        ParcelUtils.writeStrongInterface(parcel, impressionViews);
        this.transactOneWay(22, parcel);
    }

    @Override
    public final String getAdvertiser() {
        Parcel parcel = this.transactForReply(7, this.obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        // Code 11 carries the click-handling flag, decoded with ParcelUtils.readBoolean.
        Parcel parcel = this.transactForReply(11, this.obtainRequestParcel());
        boolean result = ParcelUtils.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getAdChoicesContent() {
        Parcel parcel = this.transactForReply(21, this.obtainRequestParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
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
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        // handleClick is code 14 here, and the stub reads the wrapper back from data and passes it
        // on.
        this.transactOneWay(14, parcel);
    }

    @Override
    public final ObjectWrapper getMediaView() {
        // Codes 19, 20 and 21 match the app-install proxy's codes for the same getters, as do
        // codes 2 to 6 and 22, while the rest differ.
        Parcel parcel = this.transactForReply(20, this.obtainRequestParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final void recordImpression() throws RemoteException {
        // Code 8 carries nothing beyond what obtainRequestParcel prepared.
        this.transactOneWay(8, this.obtainRequestParcel());
    }

    @Override
    public final AttributionInfo getVideoController() {
        Parcel parcel = this.transactForReply(19, this.obtainRequestParcel());
        // Code 19's binder is converted through AttributionInfoStub, so the result is an
        // AttributionInfo.
        AttributionInfo videoController = AttributionInfoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return videoController;
    }

    @Override
    public final String getCallToAction() {
        Parcel parcel = this.transactForReply(6, this.obtainRequestParcel());
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final ObjectWrapper getLogoView() {
        // Code 15 returns the logo view handle, while getLogo (code 5) returns the NativeAdImage.
        Parcel parcel = this.transactForReply(15, this.obtainRequestParcel());
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return objectWrapper;
    }

    @Override
    public final List getImages() {
        Parcel parcel = this.transactForReply(3, this.obtainRequestParcel());
        // Mirrors the stub's Parcel.writeList for code 3 and yields a raw ArrayList.
        ArrayList arrayList = ParcelUtils.readArrayList(parcel);
        parcel.recycle();
        return arrayList;
    }

    @Override
    public final void untrackView(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcel = this.obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcel, objectWrapper);
        this.transactOneWay(10, parcel);
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcel = this.transactForReply(13, this.obtainRequestParcel());
        // Code 13 rebuilds the extras with Bundle.CREATOR, the counterpart of the stub's
        // ParcelUtils.writeParcelable.
        Bundle parcelable = ParcelUtils.createParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return parcelable;
    }
}
