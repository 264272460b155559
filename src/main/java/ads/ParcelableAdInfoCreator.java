/*
 * Rebuilds a ParcelableAdInfo by walking the tagged fields up to the object end that the header
 * gives. Field 2 becomes the request and field 3 the ad unit id; if an id repeats, the last value
 * read wins.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAdInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ParcelableAdInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int objectEnd = ParcelReader.readObjectHeader(parcel);
        ParcelableAdRequest parcelableAdRequest = null;
        // Each pass reads one field header and then that field's payload, advancing dataPosition
        // toward objectEnd.
        while (parcel.dataPosition() < objectEnd) {
            String nextString;
            ParcelableAdRequest nextRequest;
            int readInt = parcel.readInt();
            // The low 16 bits of the field header are the field id; for example, a header whose
            // low half is 3 is read as the ad unit id string.
            switch (65535 & readInt) {
                case 2:
                    ParcelableAdRequest readRequest = ParcelReader.readParcelable(parcel, readInt, ParcelableAdRequest.CREATOR);
                    nextString = str;
                    nextRequest = readRequest;
                    break;
                case 3:
                    nextString = ParcelReader.readString(parcel, readInt);
                    nextRequest = parcelableAdRequest;
                    break;
                default:
                    // Fields with any other id are skipped, and the values read so far are kept.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    nextString = str;
                    nextRequest = parcelableAdRequest;
                    break;
            }
            parcelableAdRequest = nextRequest;
            str = nextString;
        }
        ParcelReader.finishObjectHeader(parcel, objectEnd);
        // A field that never appeared stays null in the result.
        return new ParcelableAdInfo(parcelableAdRequest, str);
    }
}
