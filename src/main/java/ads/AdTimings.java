package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;

import javax.annotation.concurrent.GuardedBy;

/**
 * Class to handle the ad timing information.
 */
@KeepAnnotation
public final class AdTimings {
    private final String seqNum;
    private final String slotId;

    /**
     * Every timing field and clickTimes must be read and written while holding this lock; toBundle
     * depends on that for a consistent snapshot.
     */
    public final Object lock = new Object();

    /**
     * The time source for the timings.
     */
    public final TimeSource timeSource;

    /**
     * The annotation names mLock, but the field is named lock; the annotation's name is not
     * checked against this class.
     */
    @GuardedBy("mLock")
    public long requestTime = -1;

    @GuardedBy("mLock")
    public long responseTime = -1;

    @GuardedBy("mLock")
    public long fetchTime = -1;

    @GuardedBy("mLock")
    public long impressionTime = -1;

    @GuardedBy("mLock")
    public long loadTime = -1;

    @GuardedBy("mLock")
    public long pccTime = 0;

    @GuardedBy("mLock")
    public boolean isMediation = false;

    /**
     * The list of clicks with their timing information.
     */
    @GuardedBy("mLock")
    public final LinkedList<ClickEvent> clickTimes;

    /**
     * Default constructor.
     */
    public AdTimings(String sequenceNum, String assetKey) {
        this(AdGlobals.getClock(), sequenceNum, assetKey);
    }

    /**
     * @param timeSource used to calculate the various times.
     * @param seqNum     sequence number written to the bundle
     * @param assetKey   slot id written to the bundle
     */
    private AdTimings(TimeSource timeSource, String seqNum, String assetKey) {
        this.timeSource = timeSource;
        this.seqNum = seqNum;
        this.slotId = assetKey;
        // The list starts empty, so a bundle with no clicks gets an empty "tclick" list, not a
        // missing key.
        clickTimes = new LinkedList<>();
    }

    /**
     * Marshal this object in a bundle.
     */
    public Bundle toBundle() {
        final Bundle bundle;
        // All fields are copied under one lock, so the bundle never mixes values from before and
        // after a concurrent update.
        synchronized (lock) {
            bundle = new Bundle();
            bundle.putString("seq_num", seqNum);
            bundle.putString("slotid", slotId);
            bundle.putBoolean("ismediation", isMediation);
            bundle.putLong("treq", requestTime);
            bundle.putLong("tresponse", responseTime);
            bundle.putLong("timp", impressionTime);
            bundle.putLong("tload", loadTime);
            bundle.putLong("pcc", pccTime);
            bundle.putLong("tfetch", fetchTime);

            ArrayList<Bundle> clickBundles = new ArrayList<>();
            // Clicks keep their list order; each one becomes a nested bundle with "topen" and
            // "tclose".
            for (ClickEvent clickEvent : clickTimes) {
                Bundle clickBundle = new Bundle();
                clickBundle.putLong("topen", clickEvent.openTime);
                clickBundle.putLong("tclose", clickEvent.closeTime);
                clickBundles.add(clickBundle);
            }
            bundle.putParcelableArrayList("tclick", clickBundles);
        }
        return bundle;
    }
}
