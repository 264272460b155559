/*
 * Resolves a binder into a NativeAdViewHolderDelegateCreator. A null binder gives null, and a
 * same-process implementation found under the interface descriptor is returned directly. Any other
 * binder is wrapped in a NativeAdViewHolderDelegateCreatorProxy.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

@KeepAnnotation
public final class NativeAdViewHolderDelegateCreatorClient extends CreatorClient {
  public NativeAdViewHolderDelegateCreatorClient() {
    super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
  }

  @Override
  protected final Object asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
    return queryLocalInterface instanceof NativeAdViewHolderDelegateCreator ? (NativeAdViewHolderDelegateCreator) queryLocalInterface : new NativeAdViewHolderDelegateCreatorProxy(iBinder);
  }
}
