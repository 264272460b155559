/*
 * Holds a mutable set of ad request fields as public members, either starting from defaults or
 * copied from an existing ParcelableAdRequest. The default constructor sets the numeric fields to
 * -1, flags to false, and strings and objects to null. It gives the bundle and list fields fresh
 * empty instances so callers can add to them directly. The copying constructor assigns references,
 * so the builder and the source request share the same Bundle and List objects, and a change made
 * through one is visible through the other.
 */
package ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class AdRequestBuilder {
    public long versionCode;
    public Bundle extras;
    public int requestType;
    public List<String> keywords;
    public boolean useTestAds;
    public int sdkVersion;
    public boolean tagForChildDirected;
    public String contentUrl;
    public StringParcel adSize;
    public Location location;
    public String adUnitId;
    public Bundle mediationExtras;
    public Bundle publisherExtras;
    public List<String> categoryExclusions;
    public String contentSource;
    public String requestAgent;
    private boolean pendingRefresh;

    public AdRequestBuilder() {
        this.versionCode = -1L;
        this.extras = new Bundle();
        this.requestType = -1;
        this.keywords = new ArrayList<>();
        this.useTestAds = false;
        this.sdkVersion = -1;
        this.tagForChildDirected = false;
        this.contentUrl = null;
        this.adSize = null;
        this.location = null;
        this.adUnitId = null;
        this.mediationExtras = new Bundle();
        this.publisherExtras = new Bundle();
        this.categoryExclusions = new ArrayList<>();
        this.contentSource = null;
        this.requestAgent = null;
        this.pendingRefresh = false;
    }

    /**
     * pendingRefresh is not assigned here and keeps its default of false; each other field is read
     * from the request field named on its line.
     */
    public AdRequestBuilder(ParcelableAdRequest request) {
        this.versionCode = request.timestamp;
        this.extras = request.extras;
        this.requestType = request.requestType;
        this.keywords = request.keywords;
        this.useTestAds = request.useTestAds;
        this.sdkVersion = request.sdkVersion;
        this.tagForChildDirected = request.tagForChildDirected;
        this.contentUrl = request.contentUrl;
        this.adSize = request.adSize;
        this.location = request.location;
        this.adUnitId = request.adUnitId;
        this.mediationExtras = request.mediationExtras;
        this.publisherExtras = request.publisherExtras;
        this.categoryExclusions = request.categoryExclusions;
        this.contentSource = request.contentSource;
        this.requestAgent = request.requestAgent;
    }
}
