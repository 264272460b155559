/*
 * Carries a feature's name and version through a Parcel in field-tagged form. writeToParcel puts
 * them under field ids 1 and 2 inside an object header, and CREATOR reads them back by those ids
 * in any order.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named, versioned feature of the service host, as listed in service requests and connection
 * info.
 */
@KeepAnnotation
public final class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(Parcel parcel) {
            // The returned value is the parcel position where this object's fields end, and the
            // loop reads field headers until it reaches it.
            int end = ParcelReader.readObjectHeader(parcel);
            String name = null;
            long version = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each header pick the field, and the whole header goes to the
                // reader for that field.
                switch (header & 0xFFFF) {
                    case 1:
                        name = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        version = ParcelReader.readLong(parcel, header);
                        break;
                    // Unknown ids are skipped, so a parcel with extra fields still reads. A field
                    // that never appears keeps its default: a null name or version 0.
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Feature(name, version);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };

    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is completed by finishObjectHeader after both fields, so any new field must
        // be written between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeLong(parcel, 2, version);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
