/*
 * Client proxy holding a remote native ad view holder delegate creator's binder and descriptor; it
 * adds no calls.
 */
package ads;

import android.os.IBinder;

/**
 * Client side of NativeAdViewHolderDelegateCreator.
 */
final class NativeAdViewHolderDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewHolderDelegateCreator {
    NativeAdViewHolderDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
    }
}
