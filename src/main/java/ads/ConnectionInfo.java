/*
 * Parcelable holder for a Bundle of extras and a Feature array that the broker may send with its
 * answer; InitCallback passes the extras on as the result bundle.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    Bundle extras;
    private Feature[] endpoints;

    public ConnectionInfo() {
    }

    ConnectionInfo(Bundle bundle, Feature[] featureArray) {
        this.extras = bundle;
        this.endpoints = featureArray;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the extras as field 1 and the array as field 2, the ids ConnectionInfoCreator
        // reads.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.writeTypedArray(parcel, 2, this.endpoints, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
