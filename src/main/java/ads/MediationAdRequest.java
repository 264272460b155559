/*
 * Immutable value object carrying the targeting settings of one ad request (birthday, gender,
 * keywords, location, test flag, child-directed treatment and non-personalized flag), filled once
 * by the constructor and read back through the LocationInfo getters. No getter computes anything;
 * each returns the stored field unchanged.
 */
package ads;

import android.location.Location;

import java.util.Date;
import java.util.Set;

@KeepAnnotation
public final class MediationAdRequest implements LocationInfo {
    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final boolean isTesting;
    private final int childDirectedTreatment;
    private final boolean nonPersonalized;

    /**
     * Every argument is stored as passed, with no checks. The keywords Set and the birthday Date
     * are kept by reference, so later changes the caller makes to those objects show through the
     * getters.
     */
    public MediationAdRequest(Date birthDay, int gender, Set<String> keywords, Location location, boolean isTesting, int childDirectedTreatment, boolean nonPersonalized) {
        this.birthday = birthDay;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.isTesting = isTesting;
        this.childDirectedTreatment = childDirectedTreatment;
        this.nonPersonalized = nonPersonalized;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final Date getBirthday() {
        return this.birthday;
    }

    @Override
    public final boolean isTesting() {
        return this.isTesting;
    }

    @Override
    public final Set<String> getKeywords() {
        return this.keywords;
    }

    @Override
    public final boolean isNonPersonalized() {
        return this.nonPersonalized;
    }

    @Override
    public final int getChildDirectedTreatment() {
        return this.childDirectedTreatment;
    }

    @Override
    public final int getGender() {
        return this.gender;
    }
}
