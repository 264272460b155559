/*
 * Reads a ParcelableAdRequest back from a parcel written by its writeToParcel. It first reads the
 * object header to find the end position, then loops over tagged fields. Each field id from 1 to
 * 18 is dispatched to a ParcelReader call, and any other id is skipped. It then calls
 * finishObjectHeader and passes the collected values to the constructor.
 */
package ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableAdRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // A field missing from the parcel keeps these defaults of 0, false or null. The
        // constructor then turns a null extras or mediationExtras into an empty Bundle, while
        // publisherExtras, the lists and the strings stay null. Numeric fields missing here read
        // as 0, whereas a new AdRequestBuilder starts its numeric fields at -1.
        int versionCode = 0;
        int requestType = 0;
        boolean useTestAds = false;
        int sdkVersion = 0;
        boolean tagForChildDirected = false;
        boolean forceNewRequest = false;
        Bundle extras = null;
        ArrayList<String> keywords = null;
        String contentUrl = null;
        StringParcel adSize = null;
        Location location = null;
        String adUnitId = null;
        Bundle mediationExtras = null;
        Bundle publisherExtras = null;
        ArrayList<String> categoryExclusions = null;
        String contentSource = null;
        String requestAgent = null;
        long timestamp = 0L;
        // Loops until the read position reaches the end offset from the header; fields can appear
        // in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (header & 0xffff) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    extras = ParcelReader.createBundle(parcel, header);
                    break;
                case 4:
                    requestType = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    keywords = ParcelReader.createStringList(parcel, header);
                    break;
                case 6:
                    useTestAds = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    sdkVersion = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    tagForChildDirected = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    contentUrl = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    // Nested parcelables are rebuilt through the CREATOR of their own type.
                    adSize = ParcelReader.createParcelable(parcel, header, StringParcel.CREATOR);
                    break;
                case 11:
                    location = ParcelReader.createParcelable(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    adUnitId = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    mediationExtras = ParcelReader.createBundle(parcel, header);
                    break;
                case 14:
                    publisherExtras = ParcelReader.createBundle(parcel, header);
                    break;
                case 15:
                    categoryExclusions = ParcelReader.createStringList(parcel, header);
                    break;
                case 16:
                    contentSource = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    requestAgent = ParcelReader.readString(parcel, header);
                    break;
                case 18:
                    forceNewRequest = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids other than 1 to 18 go to skipUnknownField instead of failing the read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Arguments follow field ids 1 to 18 in order, matching the constructor's parameter list.
        return new ParcelableAdRequest(versionCode, timestamp, extras, requestType, keywords, useTestAds, sdkVersion,
                tagForChildDirected, contentUrl, adSize, location, adUnitId, mediationExtras, publisherExtras,
                categoryExclusions, contentSource, requestAgent, forceNewRequest);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size whose elements are all null.
        return new ParcelableAdRequest[i];
    }
}
