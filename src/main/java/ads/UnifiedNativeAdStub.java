/*
 * Server side of the IUnifiedNativeAd binder interface. Subclasses supply the getters and actions,
 * and dispatchTransaction maps each incoming code from 2 to 22 to one of them. For each handled
 * code, it decodes any Bundle or listener argument from data, calls the method and writes the
 * no-exception header. It then writes the result in the layout UnifiedNativeAdProxy reads.
 */
package ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class UnifiedNativeAdStub extends BinderStub implements UnifiedNativeAdInterface {
  public UnifiedNativeAdStub() {
    super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
  }


  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    Bundle bundle;
    String result;
    IBinder binder;
    IInterface iInterface;
    List<?> list;
    double star;
    // Returns true for codes 2 to 22 and false for any other code.
    switch (code) {
      case 2:
        result = getHeadline();
        // writeNoException is written before the value, so the result follows the no-exception
        // marker in the reply.
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 3:
        list = getImagesList();
        reply.writeNoException();
        reply.writeList(list);
        return true;
      case 4:
        result = getStore();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 5:
        iInterface = getImage();
        reply.writeNoException();
        // Interface results go out through ParcelUtils.writeInterface. Codes 5, 11, 14, 18 and 19
        // all use it, and the proxy reads each with readStrongBinder.
        ParcelUtils.writeInterface(reply, iInterface);
        return true;
      case 6:
        result = getDescription();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 7:
        result = getBody();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 8:
        star = getStarRating();
        reply.writeNoException();
        // Written as a double to match the proxy's readDouble.
        reply.writeDouble(star);
        return true;
      case 9:
        result = getAdvertiser();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 10:
        result = getCallToAction();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 11:
        iInterface = getVideoController();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, iInterface);
        return true;
      case 12:
        result = getPrice();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      case 13:
        // Void actions still write the no-exception header, even though the proxy sends codes 13,
        // 15, 17, 21 and 22 with transactOneWay and reads no reply.
        recordImpression();
        reply.writeNoException();
        return true;
      case 14:
        iInterface = getAttributionInfo();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, iInterface);
        return true;
      case 15:
        reportTouchEvent(ParcelUtils.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 16:
        // Code 16 is the only call here that both takes a Bundle argument and returns a value, a
        // boolean written with ParcelUtils.writeBoolean.
        boolean click = isRecordedClick(ParcelUtils.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        ParcelUtils.writeBoolean(reply, click);
        return true;
      case 17:
        reportImpression(ParcelUtils.readParcelable(data, Bundle.CREATOR));
        reply.writeNoException();
        return true;
      case 18:
        iInterface = getAdChoicesContent();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, iInterface);
        return true;
      case 19:
        iInterface = getMediaContentView();
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, iInterface);
        return true;
      case 20:
        bundle = getExtrasBundle();
        reply.writeNoException();
        // Written with ParcelUtils.writeBundle; the proxy reads it with ParcelUtils.readParcelable
        // and Bundle.CREATOR.
        ParcelUtils.writeBundle(reply, bundle);
        return true;
      case 21:
        UnconfirmedClickListener unconfirmedClickListener;
        // The listener arrives as a strong binder. Null stays null, a same-process
        // UnconfirmedClickListener is used directly, and any other binder is wrapped in an
        // UnconfirmedClickListenerProxy.
        binder = data.readStrongBinder();
        if (binder == null) {
          unconfirmedClickListener = null;
        } else {
          iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
          if (iInterface instanceof UnconfirmedClickListener) {
            unconfirmedClickListener = (UnconfirmedClickListener) iInterface;
          } else {
            unconfirmedClickListener = new UnconfirmedClickListenerProxy(binder);
          }
        }
        setUnconfirmedClickListener(unconfirmedClickListener);
        reply.writeNoException();
        return true;
      case 22:
        cancelUnconfirmedClick();
        reply.writeNoException();
        return true;
      default:
        // Codes outside 2 to 22 are not handled here and leave the reply untouched.
        return false;
    }
  }
}
