/*
 * A mutable collector of ad request settings. Callers assign its fields or call addTestDevice,
 * then build() hands the builder itself to the AdRequest2 constructor.
 */
package ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class AdRequestBuilder2 {
    public final HashSet<String> keywords = new HashSet<>();

    public final Bundle extras = new Bundle();

    final HashMap<Class<? extends Object>, Object> networkExtras = new HashMap<>();

    public final HashSet<String> testDevices = new HashSet<>();

    final Bundle mediationExtras = new Bundle();

    final HashSet<String> categoryExclusions = new HashSet<>();

    public Date birthday;

    public Location location;

    String contentUrl;

    String requestAgent;

    /**
     * Both gender and childDirectedTag start at -1 and keep that value unless a caller assigns
     * them.
     */
    public int gender = -1;

    boolean designedForFamilies = false;

    public int childDirectedTag = -1;

    public boolean manualImpressionsEnabled;


    String publisherProvidedId;

    public final void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    /**
     * Each call makes a new AdRequest2 whose sets and map are views of this builder's collections.
     */
    public final AdRequest2 build() {
        return new AdRequest2(this);
    }

}
