/*
 * Client-side proxy for the content ad interface, built like the app-install proxy. Each method
 * takes a request parcel from the base class and writes any Bundle argument. It then either sends
 * the parcel one-way or reads one value from the reply before recycling it. The codes follow
 * NativeContentAdStub and differ from the app-install numbering for several methods. For example,
 * the icon is 16 here and 2 there, and the media view is 2 here and 18 there, so the two tables
 * must not be mixed.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class NativeContentAdProxy extends BinderProxyBase implements NativeContentAd {
    NativeContentAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override // ads.NativeContentAd
    public final AttributionInfo getAttributionInfo() {
        // Code 15; a null binder in the reply means there is no attribution info and yields null.
        // Otherwise a same-process object is used directly or a proxy is built.
        Parcel transactForReply = transactForReply(15, obtainRequestParcel());
        IBinder readStrongBinder = transactForReply.readStrongBinder();
        AttributionInfo attributionInfo = null;
        if (readStrongBinder != null) {
            IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
            attributionInfo = localInterface instanceof AttributionInfo ? (AttributionInfo) localInterface : new AttributionInfoProxy(readStrongBinder);
        }
        // Reading must finish before recycling, since a recycled parcel's data can be reused.
        transactForReply.recycle();
        return attributionInfo;
    }

    @Override // ads.NativeContentAd
    public final String getBody() {
        // Code 5 reads the body string the stub wrote with writeString.
        Parcel transactForReply = transactForReply(5, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeContentAd
    public final String getCallToAction() {
        // Code 7 is the call-to-action text.
        Parcel transactForReply = transactForReply(7, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeContentAd
    public final Bundle getExtras() {
        // Code 9; the bundle is decoded through ParcelUtils with Bundle.CREATOR.
        Parcel transactForReply = transactForReply(9, obtainRequestParcel());
        Bundle bundle = ParcelUtils.readParcelable(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle;
    }

    @Override // ads.NativeContentAd
    public final String getHeadline() {
        // Code 3 is the headline.
        Parcel transactForReply = transactForReply(3, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeContentAd
    public final ObjectWrapper getIcon() {
        // Code 16; the icon comes back as a binder and the ObjectWrapper factory rebuilds it.
        Parcel transactForReply = transactForReply(16, obtainRequestParcel());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override // ads.NativeContentAd
    public final List getImages() {
        // Code 4; the list is untyped, and NativeContentAdWrapper keeps only the elements that are
        // image binders.
        Parcel transactForReply = transactForReply(4, obtainRequestParcel());
        ArrayList readArrayList = ParcelUtils.readArrayList(transactForReply);
        transactForReply.recycle();
        return readArrayList;
    }

    @Override // ads.NativeContentAd
    public final ObjectWrapper getMediaView() {
        // Code 2; NativeContentAdWrapper also serves this media view as its icon.
        Parcel transactForReply = transactForReply(2, obtainRequestParcel());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override // ads.NativeContentAd
    public final NativeAdImage getMainImage() {
        // Code 6 resolves the main image with the same null check and local-or-proxy choice, under
        // the native ad image descriptor.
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

    @Override // ads.NativeContentAd
    public final String getStore() {
        // Code 8 is the store.
        Parcel transactForReply = transactForReply(8, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeContentAd
    public final String getPrice() {
        // Code 17 is the price.
        Parcel transactForReply = transactForReply(17, obtainRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override // ads.NativeContentAd
    public final AdChoicesInfo getVideoController() {
        // Code 11; AdChoicesInfoFactory converts the binder.
        Parcel transactForReply = transactForReply(11, obtainRequestParcel());
        AdChoicesInfo asInterface = AdChoicesInfoFactory.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override // ads.NativeContentAd
    public final void recordImpression() throws RemoteException {
        // Code 10 sends an empty one-way request to record an impression, with no result to wait
        // for.
        transactOneWay(10, obtainRequestParcel());
    }

    @Override // ads.NativeContentAd
    public final void reportTouchEvent(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // Code 12; the touch bundle is the only payload.
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        transactOneWay(12, obtainRequestParcel);
    }

    @Override // ads.NativeContentAd
    public final boolean performClick(Bundle bundle) {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        // Code 13 both writes an argument and waits for a reply; the reply is a boolean read
        // through ParcelUtils.
        Parcel transactForReply = transactForReply(13, obtainRequestParcel);
        boolean readBoolean = ParcelUtils.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    @Override // ads.NativeContentAd
    public final void setTouchExtras(Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(obtainRequestParcel, bundle);
        // Code 14 sends the touch extras one-way.
        transactOneWay(14, obtainRequestParcel);
    }
}
