/*
 * Rebuilds a CacheResponse from a field-tagged Parcel, reading only the ParcelFileDescriptor in
 * field 2 and skipping every other field.
 */
package ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Creates {@link CacheResponse} instances from a {@link Parcel}; field 2 holds a
 * {@link ParcelFileDescriptor}.
 */
public final class ParcelFileDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The low 16 bits of the header give the field id. If field 2 is absent, descriptor
            // stays null and the CacheResponse is built with null.
            if ((65535 & i) != 2) {
                ParcelReader.skipUnknownField(parcel, i);
            } else {
                descriptor = ParcelReader.readParcelable(parcel, i, ParcelFileDescriptor.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new CacheResponse(descriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheResponse[size];
    }
}
