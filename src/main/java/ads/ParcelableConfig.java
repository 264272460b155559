/*
 * Holds a fixed set of ad options and writes them to a Parcel as numbered fields, which
 * ParcelableConfigCreator reads back by the same numbers to rebuild an equal instance.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

@KeepAnnotation
public final class ParcelableConfig extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableConfigCreator();
  public final int versionCode;
  public final boolean enabled;
  public final int count;
  public final boolean active;
  public final int size;
  public final AdSizeParcel2 config;

  public ParcelableConfig(AdRequestParams2 params)
  {
    // The version is always 3, and the options are wrapped in an AdSizeParcel2 only when present,
    // so config stays null otherwise.
    this(3, params.onlyUrls, params.imageOrientation, params.multipleImages, params.size, params.options != null ? new AdSizeParcel2(params.options) : null);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags)
  {
    // The value returned here marks where the object starts and must be handed to finishHeader
    // after the last field.
    int iBeginObjectHeader = ParcelWriter.beginHeader(out, 20293);

    ParcelWriter.writeInt(out, 1, this.versionCode);
    ParcelWriter.writeBoolean(out, 2, this.enabled);
    ParcelWriter.writeInt(out, 3, this.count);
    ParcelWriter.writeBoolean(out, 4, this.active);
    ParcelWriter.writeInt(out, 5, this.size);
    ParcelWriter.writeParcelable(out, 6, this.config, flags);

    ParcelWriter.finishHeader(out, iBeginObjectHeader);
  }

  public ParcelableConfig(int versionCode, boolean enabled, int count, boolean active, int size, AdSizeParcel2 config)
  {
    this.versionCode = versionCode;
    this.enabled = enabled;
    this.count = count;
    this.active = active;
    this.size = size;
    this.config = config;
  }
}
