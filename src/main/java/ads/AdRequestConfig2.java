/*
 * Holds the targeting values of one ad request and exposes them through the AdRequestInfo2
 * getters. The constructor splits the incoming tag list into two parts: plain mediation tags, and
 * a key-to-boolean targeting map built from "custom:" entries. The hasTag methods then test the
 * plain list for exact values. buildRequestParameters turns the optional native options into an
 * AdRequestParams2, copying fields according to the options' versionCode.
 */
package ads;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@KeepAnnotation
public final class AdRequestConfig2 implements AdRequestInfo2 {

	private final Date birthDate;
	private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final boolean designedForFamilies;
    private final int requestFlags;
    /**
     * Filled only by the constructor with every tag that does not start with "custom:", in input
     * order and keeping duplicates.
     */
    private final List<String> mediationTags;
    /**
     * Keys come from the middle part of "custom:key:value" tags. A later tag with the same key
     * overwrites the earlier value.
     */
    private final Map<String, Boolean> customTargeting;
    private final ParcelableConfig nativeOptions;
    private final boolean nonPersonalizedAds;

    @Override
    public final AdRequestParams2 buildRequestParameters() {
        // Without native options there is nothing to build, so callers get null and must handle
        // it.
        if (nativeOptions == null) {
            return null;
        }
        AdRequestParams2.Builder builder = new AdRequestParams2.Builder();
        builder.onlyUrls = nativeOptions.enabled;
        builder.imageOrientation = nativeOptions.count;
        builder.multipleImages = nativeOptions.active;
        // Fields are gated by versionCode. Version 1 copies only the three base fields, version 2
        // adds size, and version 3 or higher also adds options when config is non-null. Anything
        // not copied keeps the builder's own default.
        if (nativeOptions.versionCode >= 2) {
            builder.size = nativeOptions.size;
        }
        if (nativeOptions.versionCode >= 3 && nativeOptions.config != null) {
            builder.options = new ConfigOptions(nativeOptions.config);
        }
        return builder.build();
    }
    
    /**
     * keywords and location are stored as passed. A null tags list leaves both tag collections
     * empty.
     */
    public AdRequestConfig2(Date birthDate, int gender, Set<String> keywords, Location location, boolean designedForFamilies, int requestFlags, ParcelableConfig nativeOptions, List<String> tags, boolean nonPersonalizedAds) {
        this.birthDate = birthDate;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.designedForFamilies = designedForFamilies;
        this.requestFlags = requestFlags;
        this.nativeOptions = nativeOptions;
        this.nonPersonalizedAds = nonPersonalizedAds;
        this.mediationTags = new ArrayList();
        this.customTargeting = new HashMap();
        if (tags != null) {
        	for (String mediationTag : tags) {
        		// "custom:<key>:true|false" entries go to the targeting map, other values are skipped
        		if (mediationTag.startsWith("custom:")) {
                    // The limit of 3 keeps any further colons in the value. "custom:k:a:b" gives
                    // [custom, k, a:b], which is neither true nor false and is dropped. "custom:k"
                    // gives two parts and is also dropped. "custom:vip:true" maps vip to true.
                    String[] split = mediationTag.split(":", 3);
                    if (split.length == 3) {
                    	Boolean state = Boolean.valueOf(true);
                        if ("true".equals(split[2])) {
                            this.customTargeting.put(split[1], state);
                        } else if ("false".equals(split[2])) {
                        	state = Boolean.valueOf(false);
                            this.customTargeting.put(split[1], state);
                        }
                    }
                } else {
                    this.mediationTags.add(mediationTag);
                }
        	}
        }
    }

	@Override
	public final Date getBirthday() {
		return birthDate;
	}

	@Override
	public final int getGender() {
		return gender;
	}

	@Override
	public final Set<String> getKeywords() {
		return keywords;
	}

	@Override
	public final Location getLocation() {
		return location;
	}

	@Override
	public final boolean isTesting() {
		return designedForFamilies;
	}

	@Override
	public final boolean hasTagThree() {
		// Matches whole tags only, so "3" matches and "30" does not. Custom entries never reach
		// this list.
		return mediationTags != null && this.mediationTags.contains("3");
	}

	@Override
	public final Map<String, Boolean> getCustomTargeting() {
		// Returns the stored map itself, so a caller's changes show up here.
		return customTargeting;
	}

	@Override
	public final boolean hasTagSix() {
		return mediationTags != null && this.mediationTags.contains("6");
	}

	@Override
	public final boolean hasTagTwoOrSix() {
		// A "6" tag satisfies this check as well as hasTagSix and hasTagOneOrSix.
		return mediationTags != null && (this.mediationTags.contains("2") || this.mediationTags.contains("6"));
	}

	@Override
	public final int getChildDirectedTreatment() {
		return requestFlags;
	}

	@Override
	public final boolean hasTagOneOrSix() {
		return mediationTags != null && (this.mediationTags.contains("1") || this.mediationTags.contains("6"));
	}

	@Override
	public final boolean isNonPersonalized() {
		return nonPersonalizedAds;
	}
	
}
