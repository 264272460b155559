/*
 * Carries one ad request across a Parcel as eighteen final fields. writeToParcel tags each field
 * with ids 1 to 18, and ParcelableAdRequestCreator, exposed as CREATOR, reads the same ids back
 * into the constructor. equals and hashCode both cover all eighteen fields. copyWithAdMobExtras
 * makes sure mediationExtras holds an entry for the AdMob adapter and returns a copy whose extras
 * is that entry.
 */
package ads;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

@KeepAnnotation
public final class ParcelableAdRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableAdRequest> CREATOR = new ParcelableAdRequestCreator();
    public final int versionCode;
    public final long timestamp;
    public final Bundle extras;
    public final int requestType;
    public final List<String> keywords;
    public final boolean useTestAds;
    public final int sdkVersion;
    public final boolean tagForChildDirected;
    public final String contentUrl;
    public final StringParcel adSize;
    public final Location location;
    public final String adUnitId;
    public final Bundle mediationExtras;
    public final Bundle publisherExtras;
    public final List<String> categoryExclusions;
    public final String contentSource;
    public final String requestAgent;
    public final boolean forceNewRequest;

    public ParcelableAdRequest(int versionCode, long timestamp, Bundle extras, int requestType, List<String> keywords,
                               boolean useTestAds, int sdkVersion, boolean tagForChildDirected,
                               String contentUrl, StringParcel adSize, Location location, String adUnitId,
                               Bundle mediationExtras, Bundle publisherExtras, List<String> categoryExclusions,
                               String contentSource, String requestAgent, boolean forceNewRequest) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        // A null extras or mediationExtras is replaced by an empty Bundle, so neither field is
        // ever null, and copyWithAdMobExtras relies on this for mediationExtras; publisherExtras,
        // the lists and the strings are stored as given and may be null.
        this.extras = extras == null ? new Bundle() : extras;
        this.requestType = requestType;
        this.keywords = keywords;
        this.useTestAds = useTestAds;
        this.sdkVersion = sdkVersion;
        this.tagForChildDirected = tagForChildDirected;
        this.contentUrl = contentUrl;
        this.adSize = adSize;
        this.location = location;
        this.adUnitId = adUnitId;
        this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
        this.publisherExtras = publisherExtras;
        this.categoryExclusions = categoryExclusions;
        this.contentSource = contentSource;
        this.requestAgent = requestAgent;
        this.forceNewRequest = forceNewRequest;
    }

    /**
     * If mediationExtras has no bundle under the AdMob adapter class name, this request's extras
     * is stored there. That changes this object's own mediationExtras as well as the copy's, since
     * both share that Bundle. The copy's extras is the bundle found or stored under that key, and
     * every other field is passed through unchanged. For example, with an empty mediationExtras,
     * after the call this request's mediationExtras holds one entry pointing at this.extras.
     */
    public final ParcelableAdRequest copyWithAdMobExtras() {
        String mediatorType = "com.google.ads.mediation.admob.AdMobAdapter";
        Bundle extras = mediationExtras.getBundle(mediatorType);
        if (extras == null) {
            extras = this.extras;
            mediationExtras.putBundle(mediatorType, this.extras);
        }
        return new ParcelableAdRequest(versionCode, timestamp, extras, requestType, keywords, useTestAds, sdkVersion,
                tagForChildDirected, contentUrl, adSize, location, adUnitId, mediationExtras, publisherExtras,
                categoryExclusions, contentSource, requestAgent, forceNewRequest);
    }

    @Override
    public final int hashCode() {
        // Hashes the same eighteen fields that equals compares, in declaration order.
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(this.versionCode), Long.valueOf(this.timestamp), this.extras, Integer.valueOf(this
                .requestType), keywords, Boolean.valueOf(this.useTestAds), Integer.valueOf(this.sdkVersion),
                Boolean.valueOf(this.tagForChildDirected), contentUrl, adSize, location, adUnitId, mediationExtras,
                publisherExtras, categoryExclusions, contentSource, requestAgent, Boolean.valueOf(forceNewRequest)});
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ParcelableAdRequest)) {
            return false;
        }
        ParcelableAdRequest otherRequest = (ParcelableAdRequest) other;
        // Primitive fields are compared with ==, and each reference field goes through
        // ObjectUtils.equal.
        return (this.versionCode == otherRequest.versionCode) &&
                (this.timestamp == otherRequest.timestamp) &&
                (ObjectUtils.equal(this.extras, otherRequest.extras)) &&
                (this.requestType == otherRequest.requestType) &&
                (ObjectUtils.equal(this.keywords, otherRequest.keywords)) &&
                (this.useTestAds == otherRequest.useTestAds) && (this.sdkVersion == otherRequest.sdkVersion) &&
                (this.tagForChildDirected == otherRequest.tagForChildDirected) &&
                (ObjectUtils.equal(this.contentUrl, otherRequest.contentUrl)) &&
                (ObjectUtils.equal(this.adSize, otherRequest.adSize)) &&
                (ObjectUtils.equal(this.location, otherRequest.location)) &&
                (ObjectUtils.equal(this.adUnitId, otherRequest.adUnitId)) &&
                (ObjectUtils.equal(this.mediationExtras, otherRequest.mediationExtras)) &&
                (ObjectUtils.equal(this.publisherExtras, otherRequest.publisherExtras)) &&
                (ObjectUtils.equal(this.categoryExclusions, otherRequest.categoryExclusions)) &&
                (ObjectUtils.equal(this.contentSource, otherRequest.contentSource)) &&
                (ObjectUtils.equal(this.requestAgent, otherRequest.requestAgent)) &&
                (this.forceNewRequest == otherRequest.forceNewRequest);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field is
        // written.
        int position = ParcelWriter.beginObjectHeader(out, 20293);
        // Each id must match the case that reads it in ParcelableAdRequestCreator; renumbering a
        // field here without changing the creator makes the value land in a different field or be
        // skipped when read back.
        ParcelWriter.writeInt(out, 1, this.versionCode);
        ParcelWriter.writeLong(out, 2, this.timestamp);
        ParcelWriter.writeBundle(out, 3, this.extras);
        ParcelWriter.writeInt(out, 4, this.requestType);
        ParcelWriter.writeStringList(out, 5, keywords);
        ParcelWriter.writeBoolean(out, 6, this.useTestAds);
        ParcelWriter.writeInt(out, 7, this.sdkVersion);
        ParcelWriter.writeBoolean(out, 8, this.tagForChildDirected);
        ParcelWriter.writeString(out, 9, contentUrl);
        // The caller's flags are passed on to the nested adSize and location parcelables.
        ParcelWriter.writeParcelable(out, 10, adSize, flags);
        ParcelWriter.writeParcelable(out, 11, location, flags);
        ParcelWriter.writeString(out, 12, adUnitId);
        ParcelWriter.writeBundle(out, 13, mediationExtras);
        ParcelWriter.writeBundle(out, 14, publisherExtras);
        ParcelWriter.writeStringList(out, 15, categoryExclusions);
        ParcelWriter.writeString(out, 16, contentSource);
        ParcelWriter.writeString(out, 17, requestAgent);
        ParcelWriter.writeBoolean(out, 18, forceNewRequest);
        ParcelWriter.finishObjectHeader(out, position);
    }

}
