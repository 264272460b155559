/*
 * Carries three video option flags through a Parcel. writeToParcel writes them as boolean fields
 * with ids 2, 3 and 4 inside a header. CREATOR reads fields back by id until the header's end, so
 * writer and reader must keep the same ids. The ConfigOptions constructor copies the same three
 * flags from an options object.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel of the video options (ConfigOptions); fields 2 to 4 hold the three flags.
 */
@KeepAnnotation
public final class AdSizeParcel2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSizeParcel2> CREATOR = new Parcelable.Creator<AdSizeParcel2>() {
        @Override
        public AdSizeParcel2 createFromParcel(Parcel in) {
            // readHeader gives the data position where this object's fields end, and the loop
            // below reads fields until it reaches that position.
            int end = ParcelReader.readHeader(in);
            // A flag whose field is absent from the parcel stays false.
            boolean muteStart = false;
            boolean customControlsRequested = false;
            boolean clickToExpandRequested = false;
            while (in.dataPosition() < end) {
                int param = in.readInt();
                // Only the low 16 bits of each field header are the field id; the whole header is
                // still passed on to the read or skip call.
                switch (0xFFFF & param) {
                    case 2:
                        muteStart = ParcelReader.readBoolean(in, param);
                        break;
                    case 3:
                        customControlsRequested = ParcelReader.readBoolean(in, param);
                        break;
                    case 4:
                        clickToExpandRequested = ParcelReader.readBoolean(in, param);
                        break;
                    // An unknown id is skipped rather than failing, so a parcel written with extra
                    // fields can still be read.
                    default:
                        ParcelReader.skipUnknownField(in, param);
                }
            }
            // Checked against end before the object is built from whatever flags were read.
            ParcelReader.checkEnd(in, end);
            return new AdSizeParcel2(muteStart, customControlsRequested, clickToExpandRequested);
        }

        @Override
        public AdSizeParcel2[] newArray(int size) {
            return new AdSizeParcel2[size];
        }
    };

    public final boolean muteStart;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public AdSizeParcel2(ConfigOptions options) {
        this(options.muteStart, options.customControlsRequested, options.clickToExpandRequested);
    }

    public AdSizeParcel2(boolean muteStart, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.muteStart = muteStart;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The ids written here must stay the ones the reader switches on; finishHeader closes the
        // header begun on this line.
        int header = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeBoolean(out, 2, muteStart);
        ParcelWriter.writeBoolean(out, 3, customControlsRequested);
        ParcelWriter.writeBoolean(out, 4, clickToExpandRequested);
        ParcelWriter.finishHeader(out, header);
    }
}
