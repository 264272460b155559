/*
 * Holds the display options for an ad overlay and serialises them as a safe parcel. The options
 * are the close-button, modal, transparency, scale, orientation, immersive and two further flags,
 * plus an optional url. writeToParcel writes each value under ids 2 to 10, and
 * OverlayConfigCreator reads them back by the same ids into the nine-argument constructor.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

@KeepAnnotation
public final class OverlayConfigParcel extends AbstractSafeParcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OverlayConfigParcel> CREATOR = new OverlayConfigCreator();
    public final boolean closeButtonEnabled;
    public final boolean modal;
    private final String url;
    public final boolean transparent;
    public final float scale;
    public final int orientation;
    public final boolean immersive;
    public final boolean showCloseButton;
    public final boolean allowRotation;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after the last field write, so
        // every field write has to sit between these two calls.
        int headerPosition = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 2, closeButtonEnabled);
        ParcelWriter.writeBoolean(parcel, 3, modal);
        ParcelWriter.writeString(parcel, 4, url);
        ParcelWriter.writeBoolean(parcel, 5, transparent);
        ParcelWriter.writeFloat(parcel, 6, scale);
        ParcelWriter.writeInt(parcel, 7, orientation);
        ParcelWriter.writeBoolean(parcel, 8, immersive);
        ParcelWriter.writeBoolean(parcel, 9, showCloseButton);
        ParcelWriter.writeBoolean(parcel, 10, allowRotation);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }

    OverlayConfigParcel(boolean closeButtonEnabled, boolean modal, String url, boolean transparent, float scale, int orientation, boolean immersive, boolean showCloseButton, boolean allowRotation) {
        this.closeButtonEnabled = closeButtonEnabled;
        this.modal = modal;
        this.url = url;
        this.transparent = transparent;
        this.scale = scale;
        this.orientation = orientation;
        this.immersive = immersive;
        this.showCloseButton = showCloseButton;
        this.allowRotation = allowRotation;
    }

    /**
     * This public constructor always sets url to null; only the nine-argument constructor, used by
     * the creator, takes a url.
     */
    public OverlayConfigParcel(boolean closeButtonEnabled, boolean modal, boolean transparent, float scale, int orientation, boolean immersive, boolean showCloseButton, boolean allowRotation) {
        this(closeButtonEnabled, modal, null, transparent, scale, orientation, immersive, showCloseButton, allowRotation);
    }
}
