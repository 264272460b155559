package ads;

import android.os.Parcel;

/**
 * Slim parcel form of an ad config: only fields 2, 3 and 6 are written.
 */
@KeepAnnotation
public final class AdSizeParcel extends AdConfigParcel
{
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    // Other inherited fields are not written and are not restored from the parcel.
    ParcelWriter.write(parcel, 2, version);
    ParcelWriter.write(parcel, 3, adUnitId);
    ParcelWriter.write(parcel, 6, description);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public AdSizeParcel(AdConfigParcel source)
  {
    super(source.version, source.adUnitId, source.height, source.width, source.description, source.fluid, source.tag,
        source.extras, source.id, source.singleSizeFlag);
  }
}
