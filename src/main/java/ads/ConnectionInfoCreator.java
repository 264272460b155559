/*
 * Rebuilds a ConnectionInfo from a parcel by reading tagged fields until the end of the object
 * header. Field 1 is the bundle, field 2 is the Feature array, and other fields are skipped, so
 * anything absent stays null.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] featureArray = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id.
            int fieldId = 0xFFFF & header;
            switch (fieldId) {
                case 1: {
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                }
                case 2: {
                    featureArray = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(bundle, featureArray);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }
}
