/*
 * Client side of the IUnifiedNativeAd binder interface. Each method obtains a request parcel and
 * sends it under a numeric transaction code; getters read one value from the reply and then
 * recycle it. The codes must match the case labels in UnifiedNativeAdStub.dispatchTransaction,
 * which decodes the same layouts on the other side. Interface results come back as strong binders
 * and become local objects or proxies, while void calls go through transactOneWay and read no
 * reply.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

final class UnifiedNativeAdProxy extends BinderProxyBase implements UnifiedNativeAdInterface {
  UnifiedNativeAdProxy(IBinder iBinder) {
    // This descriptor must equal the string UnifiedNativeAdStub passes to its own constructor.
    super(iBinder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
  }


  @Override
  public final void cancelUnconfirmedClick() throws RemoteException {
    // Code 22 reaches cancelUnconfirmedClick in the stub, and no reply is read.
    transactOneWay(22, obtainRequestParcel());
  }

  @Override
  public final NativeAdImage getImage() {
    Parcel parcel = transactForReply(5, obtainRequestParcel());
    IBinder strongBinder = parcel.readStrongBinder();
    NativeAdImage nativeAdImage;
    // A null binder yields null. A same-process implementation found by queryLocalInterface is
    // used directly; any other binder is wrapped in a NativeAdImageProxy.
    if (strongBinder == null) {
      nativeAdImage = null;
    } else {
      IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
      if (queryLocalInterface instanceof NativeAdImage) {
        nativeAdImage = (NativeAdImage) queryLocalInterface;
      } else {
        nativeAdImage = new NativeAdImageProxy(strongBinder);
      }
    }
    // The reply is recycled only after its value has been read out.
    parcel.recycle();
    return nativeAdImage;
  }

  @Override
  public final ObjectWrapper getMediaContentView() {
    Parcel parcel = transactForReply(19, obtainRequestParcel());
    // The binder becomes an ObjectWrapper through ObjectWrapperFactory.asInterface.
    // getAdChoicesContent, code 18, reads its reply the same way.
    ObjectWrapper wrap = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrap;
  }

  @Override
  public final void recordImpression() throws RemoteException {
    transactOneWay(13, obtainRequestParcel());
  }

  @Override
  public final String getCallToAction() {
    Parcel parcel = transactForReply(10, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final String getHeadline() {
    Parcel parcel = transactForReply(2, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final void reportTouchEvent(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    // The Bundle is written with ParcelUtils.writeParcelable, matching the stub's
    // ParcelUtils.readParcelable with Bundle.CREATOR. reportImpression (17) and isRecordedClick
    // (16) use the same layout.
    ParcelUtils.writeParcelable(parcel, bundle);
    transactOneWay(15, parcel);
  }

  @Override
  public final void setUnconfirmedClickListener(UnconfirmedClickListener listener) throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    // The listener is sent as an interface binder, and the stub's case 21 turns it back into an
    // UnconfirmedClickListener or a proxy.
    ParcelUtils.writeInterface(parcel, listener);
    transactOneWay(21, parcel);
  }

  @Override
  public final String getBody() {
    Parcel parcel = transactForReply(7, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final String getAdvertiser() {
    Parcel parcel = transactForReply(9, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final String getPrice() {
    Parcel parcel = transactForReply(12, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final AttributionInfo getAttributionInfo() {
    Parcel parcel = transactForReply(14, obtainRequestParcel());
    IBinder strongBinder = parcel.readStrongBinder();
    AttributionInfo attributionInfo;
    // Uses the same null, local or proxy resolution as getImage, with AttributionInfoProxy as the
    // fallback.
    if (strongBinder == null) {
      attributionInfo = null;
    } else {
      IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
      if (queryLocalInterface instanceof AttributionInfo) {
        attributionInfo = (AttributionInfo) queryLocalInterface;
      } else {
        attributionInfo = new AttributionInfoProxy(strongBinder);
      }
    }
    parcel.recycle();
    return attributionInfo;
  }

  @Override
  public final String getStore() {
    Parcel parcel = transactForReply(4, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final void reportImpression(Bundle bundle) throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    ParcelUtils.writeParcelable(parcel, bundle);
    transactOneWay(17, parcel);
  }

  @Override
  public final ObjectWrapper getAdChoicesContent() {
    Parcel parcel = transactForReply(18, obtainRequestParcel());
    ObjectWrapper wrap = ObjectWrapper.ObjectWrapperFactory.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrap;
  }

  @Override
  public final double getStarRating() {
    Parcel parcel = transactForReply(8, obtainRequestParcel());
    // Read with readDouble to match the stub's writeDouble. The wrapper treats -1.0 as no rating.
    double readDouble = parcel.readDouble();
    parcel.recycle();
    return readDouble;
  }

  @Override
  public final String getDescription() {
    Parcel parcel = transactForReply(6, obtainRequestParcel());
    String readString = parcel.readString();
    parcel.recycle();
    return readString;
  }

  @Override
  public final List getImagesList() {
    Parcel parcel = transactForReply(3, obtainRequestParcel());
    // The stub writes this list with Parcel.writeList, so elements arrive as raw objects.
    // UnifiedNativeAdWrapper keeps only the IBinder entries.
    ArrayList readList = ParcelUtils.readList(parcel);
    parcel.recycle();
    return readList;
  }

  @Override
  public final boolean isRecordedClick(Bundle bundle) {
    Parcel parcel = obtainRequestParcel();
    ParcelUtils.writeParcelable(parcel, bundle);
    Parcel transactForReply = transactForReply(16, parcel);
    // Read through ParcelUtils.readBoolean, which pairs with the stub's ParcelUtils.writeBoolean.
    boolean aBoolean = ParcelUtils.readBoolean(transactForReply);
    transactForReply.recycle();
    return aBoolean;
  }

  @Override
  public final Bundle getExtrasBundle() {
    Parcel parcel = transactForReply(20, obtainRequestParcel());
    // The stub writes this value with ParcelUtils.writeBundle, and it is read here with
    // readParcelable and Bundle.CREATOR, so those two helpers must agree on the layout.
    Bundle bundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
    parcel.recycle();
    return bundle;
  }

  @Override
  public final AdChoicesInfo getVideoController() {
    Parcel parcel = transactForReply(11, obtainRequestParcel());
    // Code 11 returns a binder that AdChoicesInfoFactory.asInterface converts into an
    // AdChoicesInfo, which UnifiedNativeAdWrapper hands to its VideoController.
    AdChoicesInfo wrap = AdChoicesInfoFactory.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrap;
  }
}
