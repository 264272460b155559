/*
 * Drains a pipe descriptor into memory and rebuilds one parcelable from the marshalled bytes with
 * the caller's creator.
 */
package ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one parcelable that a remote service wrote, marshalled, into a pipe.
 */
final class ParcelFileReader {
    private final ParcelFileDescriptor descriptor;

    ParcelFileReader(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /**
     * Reads the pipe to its end, closing it, and unmarshalls the bytes with the creator.
     */
    final <T extends Parcelable> T readParcelable(Parcelable.Creator<T> creator) {
        byte[] bytes;
        // The stream closes the descriptor when the block ends, even on failure.
        try (InputStream input = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            bytes = output.toByteArray();
        } catch (IOException e) {
            AdLog.e("Could not read from parcel file descriptor", e);
            // Read failures surface unchecked, so callers see no checked exception.
            throw new IllegalStateException(e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Rewinds so the creator reads from the first byte.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // The parcel is recycled even when the creator throws.
            parcel.recycle();
        }
    }
}
