/*
 * Resolves a binder into a NativeAdViewDelegateCreator. A null binder gives null, and a local
 * implementation found under the interface descriptor is returned as is. Any other binder is
 * wrapped in a NativeAdViewDelegateCreatorProxy.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

@KeepAnnotation
public final class NativeAdViewDelegateCreatorClient extends CreatorClient {
  public NativeAdViewDelegateCreatorClient() {
    super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
  }

  @Override
  protected final Object asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    return queryLocalInterface instanceof NativeAdViewDelegateCreator ? (NativeAdViewDelegateCreator) queryLocalInterface : new NativeAdViewDelegateCreatorProxy(iBinder);
  }
}
