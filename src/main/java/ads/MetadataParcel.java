/*
 * Carries one optional bundle through a parcel in the safe-parcelable layout: writeToParcel wraps
 * field 1 in an object header, and CREATOR reads that header, scans fields up to its end and
 * rebuilds the object.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Metadata values of an ad response, carried as a bundle (field 1).
 */
@KeepAnnotation
public final class MetadataParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetadataParcel> CREATOR = new Parcelable.Creator<MetadataParcel>() {
        @Override
        public MetadataParcel createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            // Stays null when field 1 is absent, so a read object may hold null values.
            Bundle values = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each field header give the field id; only id 1 is known, and
                // any other id is skipped, so a parcel with extra fields still reads.
                if ((header & 0xFFFF) == 1) {
                    values = ParcelReader.createBundle(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new MetadataParcel(values);
        }

        @Override
        public MetadataParcel[] newArray(int size) {
            return new MetadataParcel[size];
        }
    };

    public final Bundle values;

    public MetadataParcel(Bundle values) {
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, values);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
