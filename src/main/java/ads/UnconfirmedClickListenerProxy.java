/*
 * Wraps a remote unconfirmed-click listener's binder, tagged with that interface's descriptor
 * string for BinderProxyBase.
 */
package ads;

import android.os.IBinder;

/**
 * Client side of UnconfirmedClickListener.
 */
final class UnconfirmedClickListenerProxy extends BinderProxyBase implements UnconfirmedClickListener {
    UnconfirmedClickListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }
}
