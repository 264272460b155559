package ads;

import android.os.Parcelable;

/**
 * Base of the safe parcels: subclasses write their fields with {@link ParcelWriter} in
 * writeToParcel, and their creators read them back with {@link ParcelReader}.
 */
@KeepAnnotation
public abstract class AbstractSafeParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
