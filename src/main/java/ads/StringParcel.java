/*
 * A parcelable wrapper around one string, taken from an AdHolder or given directly. The string is
 * written as field 15, and StringParcelCreator rebuilds it.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

@KeepAnnotation
public final class StringParcel extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<StringParcel> CREATOR = new StringParcelCreator();
  public final String value;

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.write(parcel, 15, value);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public StringParcel(AdHolder holder)
  {
	value = holder.value;
  }

  StringParcel(String value)
  {
	this.value = value;
  }
}
