package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * Starts the ad overlay activity with an overlay parcel.
 */
final class AdActivityLauncher {
    static final String ACTIVITY_CLASS = "com.google.android.gms.ads.AdActivity";
    static final String EXTRA_OVERLAY_INFO = "com.google.android.gms.ads.internal.overlay.AdOverlayInfo";

    private AdActivityLauncher() {
    }

    /**
     * With newOverlay false an overlay already on top is brought back instead of a new one being
     * started. Outside an activity the overlay starts in a new task.
     */
    static void launch(Context context, AdOverlayInfoParcel info, boolean newOverlay) {
        Intent intent = new Intent().setClassName(context, ACTIVITY_CLASS);
        Bundle bundle = new Bundle(1);
        bundle.putParcelable(EXTRA_OVERLAY_INFO, info);
        intent.putExtra(EXTRA_OVERLAY_INFO, bundle);
        if (!newOverlay) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AdLog.warn("The ad overlay activity is not declared.", e);
        }
    }
}
