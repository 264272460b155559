/*
 * Server side of the attribution interface: subclasses supply getText and getImages,
 * dispatchTransaction maps codes 2 and 3 to them and writes the no-exception header and then the
 * value, and asInterface turns a binder into an AttributionInfo.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class AttributionInfoStub extends BinderStub implements AttributionInfo {
  public AttributionInfoStub() {
    super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
  }

  @Override
  protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
    switch (transactionCode) {
      // Unknown codes return false and leave the reply untouched.
      default:
        return false;
      case 2:
        String attributionText = getText();
        reply.writeNoException();
        reply.writeString(attributionText);
        break;
      case 3:
        List<NativeAdImage> attributionImages = getImages();
        reply.writeNoException();
        reply.writeList(attributionImages);
        break;
    }
    return true;
  }

  public static AttributionInfo asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    // A binder from the same process yields its local object, so calls skip parceling; any other
    // binder is wrapped in an AttributionInfoProxy.
    if (iinterface instanceof AttributionInfo) {
      return ((AttributionInfo) iinterface);
    } else {
      return new AttributionInfoProxy(binder);
    }
  }
}
