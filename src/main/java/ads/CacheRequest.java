package ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel asking the remote cache service for the stored copy of one URL.
 */
@KeepAnnotation
public final class CacheRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CacheRequest> CREATOR = new CacheRequestCreator();
    public final String url;
    public final long maxAgeMillis;
    public final String contentType;
    public final String encoding;
    public final String cacheKey;
    public final Bundle extras;
    public final boolean precached;
    public final long sizeBytes;

    CacheRequest(String url, long maxAgeMillis, String contentType, String encoding,
                 String cacheKey, Bundle extras, boolean precached, long sizeBytes) {
        this.url = url;
        this.maxAgeMillis = maxAgeMillis;
        this.contentType = contentType;
        this.encoding = encoding;
        this.cacheKey = cacheKey;
        this.extras = extras;
        this.precached = precached;
        this.sizeBytes = sizeBytes;
    }

    /**
     * Returns a request for the URL, or null when the URL cannot be cached (no http or https URL).
     */
    public static CacheRequest fromUrl(String url) {
        if (url == null) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        return new CacheRequest(url, 0, null, null, url, new Bundle(), false, 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 2 to 9 must match the ids read by CacheRequestCreator.
        ParcelWriter.writeString(parcel, 2, url);
        ParcelWriter.writeLong(parcel, 3, maxAgeMillis);
        ParcelWriter.writeString(parcel, 4, contentType);
        ParcelWriter.writeString(parcel, 5, encoding);
        ParcelWriter.writeString(parcel, 6, cacheKey);
        ParcelWriter.writeBundle(parcel, 7, extras);
        ParcelWriter.writeBoolean(parcel, 8, precached);
        ParcelWriter.writeLong(parcel, 9, sizeBytes);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
