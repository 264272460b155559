/*
 * Client-side proxy for the app-install ad interface. Each method takes a request parcel from the
 * base class and writes any Bundle argument. It then either sends a one-way transaction or waits
 * for a reply, reads the single value in it and recycles the reply. The code alone selects the
 * remote method, so every number here must match NativeAppInstallAdStub. Remote objects in replies
 * are turned back into typed objects: a same-process implementation is used when the binder has
 * one, and a proxy otherwise.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeAppInstallAdProxy extends BinderProxyBase implements NativeAppInstallAd {
    NativeAppInstallAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    @Override // ads.NativeAppInstallAd
    public final AttributionInfo getAttributionInfo() {
        // Code 17; a null binder in the reply means there is no attribution info and yields null
        // instead of a proxy.
        Parcel transactForReply = transactForReply(17, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        AttributionInfo attributionInfo = null;
        if (readStrongBinder != null) {
            IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
            // queryLocalInterface finds the real object when the binder lives in this process, so
            // a proxy is only built for other binders.
            attributionInfo = localInterface instanceof AttributionInfo ? (AttributionInfo) localInterface : new AttributionInfoProxy(readStrongBinder);
        }
        // Reading must finish before recycling, since a recycled parcel goes back to the pool and
        // its data can be reused.
        transactForReply.recycle();
        return attributionInfo;
    }

    @Override // ads.NativeAppInstallAd
    public final String getBody() {
        // Code 5 reads the body string the stub wrote with writeString; it may be null if null was
        // written.
        Parcel transactForReply = transactForReply(5, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeAppInstallAd
    public final String getCallToAction() {
        // Code 9 is the call-to-action text.
        Parcel transactForReply = transactForReply(9, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeAppInstallAd
    public final String getAdvertiser() {
        // Code 7 is the advertiser text.
        Parcel transactForReply = transactForReply(7, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeAppInstallAd
    public final Bundle getExtras() {
        // Code 11; the extras bundle is decoded through ParcelUtils with Bundle.CREATOR.
        Parcel transactForReply = transactForReply(11, obtainRequestParcel());
        Bundle bundle = ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle;
    }

    @Override // ads.NativeAppInstallAd
    public final String getHeadline() {
        // Code 3 is the headline.
        Parcel transactForReply = transactForReply(3, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeAppInstallAd
    public final ObjectWrapper getIcon() {
        // Code 2; the icon arrives as a binder and the ObjectWrapper factory rebuilds it.
        Parcel transactForReply = transactForReply(2, obtainRequestParcel());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override // ads.NativeAppInstallAd
    public final List getImages() {
        Parcel transactForReply = transactForReply(4, obtainRequestParcel());
        // Code 4; the list comes back untyped, and NativeAppInstallAdWrapper keeps only the
        // elements that are image binders.
        ArrayList readArrayList = ParcelUtils.readArrayList(transactForReply);
        transactForReply.recycle();
        return readArrayList;
    }

    @Override // ads.NativeAppInstallAd
    public final ObjectWrapper getMediaView() {
        // Code 18 returns the media view, decoded the same way as the icon.
        Parcel transactForReply = transactForReply(18, obtainRequestParcel());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override // ads.NativeAppInstallAd
    public final NativeAdImage getMainImage() {
        // Code 6; the main image gets the same null check and the same local-or-proxy choice as
        // attribution info, under the native ad image descriptor.
        Parcel transactForReply = transactForReply(6, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        NativeAdImage nativeAdImage = null;
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
            nativeAdImage = queryLocalInterface instanceof NativeAdImage ? (NativeAdImage) queryLocalInterface : new NativeAdImageProxy(readStrongBinder);
        }
        transactForReply.recycle();
        return nativeAdImage;
    }

    @Override // ads.NativeAppInstallAd
    public final double getStarRating() {
        Parcel transactForReply = transactForReply(8, obtainRequestParcel());
        // Code 8 returns a raw double; NativeAppInstallAdWrapper turns -1.0 into null.
        double readDouble = transactForReply.readDouble();
        transactForReply.recycle();
        return readDouble;
    }

    @Override // ads.NativeAppInstallAd
    public final String getStore() {
        // Code 10 is the store.
        Parcel transactForReply = transactForReply(10, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeAppInstallAd
    public final String getPrice() {
        // Code 19 is the price.
        Parcel transactForReply = transactForReply(19, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeAppInstallAd
    public final AdChoicesInfo getVideoController() {
        // Code 13; AdChoicesInfoFactory converts the returned binder.
        Parcel transactForReply = transactForReply(13, obtainRequestParcel());
        AdChoicesInfo asInterface = AdChoicesInfoFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override // ads.NativeAppInstallAd
    public final void recordImpression() throws RemoteException {
        // Code 12 sends an empty one-way request to record an impression, with no result to wait
        // for.
        transactOneWay(12, obtainRequestParcel());
    }

    @Override // ads.NativeAppInstallAd
    public final void reportTouchEvent(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 14; the touch bundle is the only payload.
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        transactOneWay(14, obtainRequestParcel);
    }

    @Override // ads.NativeAppInstallAd
    public final boolean performClick(Bundle bundle) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        // Code 15 is the one call that both writes an argument and waits for a reply; the reply is
        // a boolean read through ParcelUtils.
        Parcel transactForReply = transactForReply(15, obtainRequestParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override // ads.NativeAppInstallAd
    public final void setTouchExtras(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        // Code 16 sends the touch extras one-way.
        transactOneWay(16, obtainRequestParcel);
    }
}
