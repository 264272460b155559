package ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

/**
 * Parcel answering a {@link CacheRequest}: a descriptor from which the cached body is read, or
 * none when nothing is cached.
 */
@KeepAnnotation
public final class CacheResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CacheResponse> CREATOR = new ParcelFileDescriptorCreator();
    private ParcelFileDescriptor descriptor;

    public CacheResponse(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public final synchronized boolean isValid() {
        return descriptor != null;
    }

    /**
     * Hands out the body once; the stream closes the descriptor when closed, and later calls
     * return null.
     */
    public final synchronized InputStream getStream() {
        if (descriptor == null) {
            return null;
        }
        InputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
        descriptor = null;
        return stream;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, descriptor, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
