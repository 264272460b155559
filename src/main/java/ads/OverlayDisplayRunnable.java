/*
 * When run, this ensures the ad globals are initialised and then launches the ad activity with the
 * prepared overlay info, using the context held by the owning task's overlay manager.
 */
package ads;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

final class OverlayDisplayRunnable implements Runnable {
    @Override
    public final void run() {
        AdGlobals.ensureInitialized();
        AdActivityLauncher.launch(owner.overlay.adState.context, parcel, true);
    }
    private final AdOverlayInfoParcel parcel;
    private final OverlayInfoTask owner;

    OverlayDisplayRunnable(OverlayInfoTask loader, AdOverlayInfoParcel parcel) {
        owner = loader;
        this.parcel = parcel;
    }
}
