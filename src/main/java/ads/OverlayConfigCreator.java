/*
 * Recreates an OverlayConfigParcel from a Parcel as its Parcelable creator. createFromParcel reads
 * the header to learn where the object ends. It then loops over tagged fields, storing each
 * recognised value in a local, and finally builds the parcel object from those locals.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class OverlayConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Any field missing from the parcel keeps its default: false, null, 0.0f or 0.
        boolean allowRotation = false;
        boolean showCloseButton = false;
        String url = null;
        float scale = 0.0f;
        int orientation = 0;
        boolean immersive = false;
        boolean transparent = false;
        boolean modal = false;
        boolean closeButtonEnabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each field header hold the field id. For example, a header whose
            // low bits are 4 is read as the url string. These ids must match the ones
            // OverlayConfigParcel.writeToParcel uses.
            switch (65535 & header) {
                case 2:
                    closeButtonEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    modal = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    url = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    transparent = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    scale = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    orientation = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    immersive = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    showCloseButton = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    allowRotation = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // An id outside 2 to 10 is skipped rather than rejected, so a parcel with
                    // extra fields still decodes.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Receives the end offset from readHeader, so the parcel's position is settled relative to
        // this object's end before returning.
        ParcelReader.skipToEnd(parcel, end);
        return new OverlayConfigParcel(closeButtonEnabled, modal, url, transparent, scale, orientation, immersive, showCloseButton, allowRotation);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OverlayConfigParcel[size];
    }
}
