/*
 * Carries eight immutable ad option values across a Parcel as one header-framed record, tagging
 * each value with a field id from 1 to 8. AdOptionsParcelableCreator reads those ids back and
 * calls the package-private constructor to rebuild an instance.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

@KeepAnnotation
public final class AdOptionsParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AdOptionsParcelable> CREATOR = new AdOptionsParcelableCreator();
  public final boolean enabled;
  public final String label;
  public final int count;
  public final byte[] payload;
  public final String[] names;
  public final String[] values;
  public final boolean muted;
  public final long timestamp;


  public final void writeToParcel(Parcel dest, int flags) {
    int objectHeader = ParcelWriter.beginObjectHeader(dest, 20293);

    // Ids 0x1 to 0x8 must match the creator's case labels. A value whose id does not match is
    // skipped on read, and its field keeps the creator's default.
    ParcelWriter.writeBoolean(dest, 0x1, this.enabled);
    ParcelWriter.writeString(dest, 0x2, this.label);
    ParcelWriter.writeInt(dest, 0x3, this.count);
    ParcelWriter.writeByteArray(dest, 0x4, this.payload);
    ParcelWriter.writeStringArray(dest, 0x5, this.names);
    ParcelWriter.writeStringArray(dest, 0x6, this.values);
    ParcelWriter.writeBoolean(dest, 0x7, this.muted);
    ParcelWriter.writeLong(dest, 0x8, this.timestamp);
    ParcelWriter.finishObjectHeader(dest, objectHeader);
  }

  AdOptionsParcelable(boolean enabled, String label, int count, byte[] payload, String[] names, String[] values, boolean muted, long timestamp) {
    this.enabled = enabled;
    this.label = label;
    this.count = count;
    this.payload = payload;
    this.names = names;
    this.values = values;
    this.muted = muted;
    this.timestamp = timestamp;
  }
}
