/*
 * Copies a parcelable's marshalled bytes at construction and carries them as field 2 of a safe
 * parcel object (header id 20293). CREATOR reads that field back, and unwrap rebuilds the
 * parcelable from those bytes with the caller's creator.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a parcelable in marshalled form (field 2), to be read back with its creator by
 * {@link #unwrap}.
 */
@KeepAnnotation
public final class ParcelWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelWrapper> CREATOR = new Parcelable.Creator<ParcelWrapper>() {
        @Override
        public ParcelWrapper createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            byte[] data = null;
            // The low 16 bits of each field header hold the field id; fields other than 2 are
            // skipped.
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 2) {
                    data = ParcelReader.readByteArray(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // If field 2 never appeared, data stays null and unwrap returns null.
            return new ParcelWrapper(data);
        }

        @Override
        public ParcelWrapper[] newArray(int size) {
            return new ParcelWrapper[size];
        }
    };

    private final byte[] data;

    public ParcelWrapper(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            this.data = parcel.marshall();
        } finally {
            // Recycling in finally returns the pooled parcel even when writeToParcel throws.
            parcel.recycle();
        }
    }

    private ParcelWrapper(byte[] data) {
        this.data = data;
    }

    /** Reads the carried parcelable back with its creator; null when nothing is carried. */
    public final <T extends Parcelable> T unwrap(Parcelable.Creator<T> creator) {
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end of the data, so it must be reset before
            // the creator reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Null data writes no field, leaving an empty object.
        ParcelWriter.writeByteArray(parcel, 2, data);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
