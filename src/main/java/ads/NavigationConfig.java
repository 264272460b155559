/*
 * Carries an enabled flag (field 2) and a list of URL strings (field 3) through a parcel in the
 * safe-parcelable layout. writeToParcel writes both fields inside an object header. CREATOR reads
 * fields until that header's end, skips unknown ids, and then calls ensureAtEnd before building
 * the object.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Navigation settings of an ad response: whether navigation is enabled, and the URL templates
 * to open, where {NAVIGATION_URL} stands for the target. The default is disabled with no URLs.
 */
@KeepAnnotation
public final class NavigationConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NavigationConfig> CREATOR = new Parcelable.Creator<NavigationConfig>() {
        @Override
        public NavigationConfig createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            // These defaults hold when a field is absent: enabled false and urls null, the same as
            // the no-argument constructor.
            boolean enabled = false;
            List<String> urls = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The field id is the low 16 bits of the header. Ids other than 2 and 3 are
                // skipped, so the two fields may come in either order and extra fields are
                // tolerated.
                switch (header & 0xFFFF) {
                    case 2:
                        enabled = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        urls = ParcelReader.createStringList(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new NavigationConfig(enabled, urls);
        }

        @Override
        public NavigationConfig[] newArray(int size) {
            return new NavigationConfig[size];
        }
    };

    public final boolean enabled;
    public final List<String> urls;

    public NavigationConfig() {
        this(false, null);
    }

    public NavigationConfig(boolean enabled, List<String> urls) {
        this.enabled = enabled;
        this.urls = urls;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 2, enabled);
        ParcelWriter.writeStringList(parcel, 3, urls);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
