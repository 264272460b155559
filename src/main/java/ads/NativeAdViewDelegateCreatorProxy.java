/*
 * Client proxy holding a remote native ad view delegate creator's binder and descriptor; it adds
 * no calls.
 */
package ads;

import android.os.IBinder;

/**
 * Client side of NativeAdViewDelegateCreator.
 */
final class NativeAdViewDelegateCreatorProxy extends BinderProxyBase implements NativeAdViewDelegateCreator {
    NativeAdViewDelegateCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }
}
