/*
 * Parcelable value that carries the seven strings of an intent for an overlay to open, written as
 * fields 2 through 8 inside one safe-parcel object.
 */
package ads;

import android.os.Parcel;

/**
 * The intent an overlay opens: action, data URL, MIME type, package, class name, flags and one
 * extra, as the web view read them from the ad.
 */
@KeepAnnotation
public final class OverlayInfo extends AbstractSafeParcelable {
    public final String action;
    public final String url;
    public final String mimeType;
    public final String packageName;
    public final String className;
    public final String flags;
    public final String extra;

    public OverlayInfo(String action, String url, String mimeType, String packageName, String className,
                       String flags, String extra) {
        this.action = action;
        this.url = url;
        this.mimeType = mimeType;
        this.packageName = packageName;
        this.className = className;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header id 20293 is the one ParcelReader.readObjectHeader requires, and the returned
        // value is handed to finishObjectHeader to close the object.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Readers match on these field numbers, so they must stay fixed; null strings are passed
        // to the writer as they are.
        ParcelWriter.writeString(parcel, 2, this.action);
        ParcelWriter.writeString(parcel, 3, this.url);
        ParcelWriter.writeString(parcel, 4, this.mimeType);
        ParcelWriter.writeString(parcel, 5, this.packageName);
        ParcelWriter.writeString(parcel, 6, this.className);
        ParcelWriter.writeString(parcel, 7, this.flags);
        ParcelWriter.writeString(parcel, 8, this.extra);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
