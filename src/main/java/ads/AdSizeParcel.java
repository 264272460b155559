/*
 * A parcelable ad-size configuration made from an existing AdConfigParcel, copying all ten of its
 * constructor values.
 */
package ads;

import android.os.Parcel;

@KeepAnnotation
public final class AdSizeParcel extends AdConfigParcel
{
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Only afmaVersion, height and width are written, under field ids 2, 3 and 6.
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.write(parcel, 2, afmaVersion);
    ParcelWriter.write(parcel, 3, height);
    ParcelWriter.write(parcel, 6, width);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public AdSizeParcel(AdConfigParcel source)
  {
    super(source.afmaVersion, source.height, source.heightPixels, source.isInterstitial, source.width, source.widthPixels,
        source.subConfigs, source.isNative, source.transparent, source.singleSizeFlag);
  }
}
