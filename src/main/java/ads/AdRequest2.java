/*
 * An immutable snapshot of ad request settings, copied from an AdRequestBuilder2 in a single
 * constructor call. The keyword, test-device and category-exclusion sets and the network-extras
 * map are read-only views over the builder's own collections, so later changes made through the
 * builder still show through them. The Bundles, Date and Location are shared by reference.
 */
package ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

@KeepAnnotation
public final class AdRequest2 {

    public final Map<Class<? extends Object>, Object> networkExtras;

    final AdHolder searchInfo;

    final Set<String> keywords;

    final Date birthday;

    final Location location;
    final Bundle mediationExtras;
    final String contentUrl;
    final String requestAgent;


    final int gender;
    final int childDirectedTag;

    final Bundle extras;



    final Set<String> testDevices;

    final Set<String> categoryExclusions;


    final String publisherProvidedId;

    final boolean designedForFamilies;


    final boolean manualImpressionsEnabled;


    /**
     * Fields are copied one for one. An untouched builder holds -1 for gender and
     * childDirectedTag, so the request gets -1 for both.
     */
    public AdRequest2(AdRequestBuilder2 builder) {
        birthday = builder.birthday;
        contentUrl = builder.contentUrl;
        gender = builder.gender;
        keywords = Collections.unmodifiableSet(builder.keywords);
        location = builder.location;
        designedForFamilies = builder.designedForFamilies;
        extras = builder.extras;
        networkExtras = Collections.unmodifiableMap(builder.networkExtras);
        publisherProvidedId = builder.publisherProvidedId;
        requestAgent = builder.requestAgent;
        searchInfo = null;
        childDirectedTag = builder.childDirectedTag;
        testDevices = Collections.unmodifiableSet(builder.testDevices);
        mediationExtras = builder.mediationExtras;
        categoryExclusions = Collections.unmodifiableSet(builder.categoryExclusions);
        manualImpressionsEnabled = builder.manualImpressionsEnabled;
    }

}
