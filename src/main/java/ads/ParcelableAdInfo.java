/*
 * Parcelable pair of an ad request and an ad unit id. writeToParcel puts the request in field 2
 * and the id in field 3 inside an object header, and ParcelableAdInfoCreator reads them back by
 * those ids.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

@KeepAnnotation
public final class ParcelableAdInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAdInfo> CREATOR = new ParcelableAdInfoCreator();
    public final ParcelableAdRequest adRequest;
    public final String adUnitId;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 2, this.adRequest, flags);
        ParcelWriter.writeString(parcel, 3, this.adUnitId);
        // Must come after the field writes so the header spans them.
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public ParcelableAdInfo(ParcelableAdRequest adRequest, String adUnitId) {
        this.adRequest = adRequest;
        this.adUnitId = adUnitId;
    }
}
