/*
 * Rebuilds a CacheRequest from a field-tagged Parcel. It reads a header that gives the end
 * position, then reads field headers until that position, dispatching on the field id to the
 * matching ParcelReader call. Unknown ids are skipped, and the collected values go to the
 * CacheRequest constructor.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link CacheRequest} instances from a {@link Parcel}.
 */
public final class CacheRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0, null or false.
        long longField9 = 0;
        long longField3 = 0;
        String stringField2 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        Bundle bundleField7 = null;
        boolean booleanField8 = false;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // Only the low 16 bits pick the field: a header of 65539 (65536 + 3) masks to 3 and is
            // read as a long. The whole header is still passed to the reader.
            switch (65535 & i) {
                case 2:
                    stringField2 = ParcelReader.readString(parcel, i);
                    break;
                case 3:
                    longField3 = ParcelReader.readLong(parcel, i);
                    break;
                case 4:
                    stringField4 = ParcelReader.readString(parcel, i);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, i);
                    break;
                case 6:
                    stringField6 = ParcelReader.readString(parcel, i);
                    break;
                case 7:
                    bundleField7 = ParcelReader.readBundle(parcel, i);
                    break;
                case 8:
                    booleanField8 = ParcelReader.readBoolean(parcel, i);
                    break;
                case 9:
                    longField9 = ParcelReader.readLong(parcel, i);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Called after the loop, so the position reached can be checked against the header's end.
        ParcelReader.finishHeader(parcel, end);
        // Arguments follow field ids 2 through 9 in order.
        return new CacheRequest(stringField2, longField3, stringField4, stringField5, stringField6,
                bundleField7, booleanField8, longField9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheRequest[size];
    }
}
