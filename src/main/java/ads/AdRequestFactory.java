/*
 * Turns an AdRequest2 into a ParcelableAdRequest with versionCode 7. It copies the lists, looks up
 * the AdMob adapter's bundle and resolves device-related values through DensityUtils, then passes
 * everything by position to the ParcelableAdRequest constructor.
 */
package ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Creates ParcelableAdRequest object from AdRequest2.
 */
@KeepAnnotation
public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    protected AdRequestFactory() {
    }

    public static ParcelableAdRequest createRequest(Context context, AdRequest2 request) {
        String deviceId;
        // A null birthday becomes -1; otherwise the date's getTime() is used, and the value fills
        // the request's timestamp slot.
        long birthday = request.birthday != null ? request.birthday.getTime() : -1;
        String contentUrl = request.contentUrl;
        int gender = request.gender;
        // An empty keyword list becomes null; a non-empty one is copied into an unmodifiable list,
        // so later edits to the AdRequest2 do not show up in the request.
        List<String> keywords = request.keywords.isEmpty() ? null :
                Collections.unmodifiableList(new ArrayList(request.keywords));
        MobileAds.getUtils();
        boolean contains = request.testDevices.contains(DensityUtils.getDeviceId(context));
        int childDirectedTag = request.childDirectedTag;
        Location location = request.location;
        // Null when nothing is stored under the adapter class name; the ParcelableAdRequest
        // constructor then substitutes an empty Bundle.
        Bundle extras = request.extras.getBundle(AdMobAdapter.class.getName());
        boolean designedForFamilies = request.designedForFamilies;
        String publisherProvidedId = request.publisherProvidedId;
        StringParcel searchInfo = request.searchInfo != null ? new StringParcel(request.searchInfo) : null;
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            MobileAds.getUtils();
            deviceId = DensityUtils.getCallerPackage(Thread.currentThread().getStackTrace(), appContext.getPackageName());
        } else {
            deviceId = null;
        }
        return new ParcelableAdRequest(7, birthday, extras, gender, keywords, contains, childDirectedTag,
                designedForFamilies, publisherProvidedId, searchInfo, location, contentUrl, request.extras, request
                .mediationExtras, Collections.unmodifiableList(new ArrayList(request.categoryExclusions)), request
                .requestAgent, deviceId, request.manualImpressionsEnabled);
    }
}
