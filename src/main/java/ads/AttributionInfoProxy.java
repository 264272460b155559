/*
 * Client side of the attribution binder interface: each getter sends a request with no arguments,
 * waits for the reply and reads one value from it. Codes 2 and 3 must match those handled by
 * AttributionInfoStub.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class AttributionInfoProxy extends BinderProxyBase implements AttributionInfo {
  AttributionInfoProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
  }

  @Override
  public final String getText() {
    Parcel request = obtainRequestParcel();
    Parcel reply = transactForReply(2, request);
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  @Override
  public final List<NativeAdImage> getImages() {
    Parcel request = obtainRequestParcel();
    Parcel reply = transactForReply(3, request);
    // Elements are returned as ParcelUtils.readList gives them; NativeAdWrapper turns the binder
    // elements into images.
    ArrayList result = ParcelUtils.readList(reply);
    reply.recycle();
    return result;
  }
}
