/*
 * A parcelable wrapper around one int. The value is written as field 2 inside an object header,
 * and IntParcelCreator reads it back.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

@KeepAnnotation
public final class IntParcel extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<IntParcel> CREATOR = new IntParcelCreator();
  public final int value;

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = ParcelWriter.beginObjectHeader(parcel, 20293);
    ParcelWriter.write(parcel, 2, value);
    ParcelWriter.finishObjectHeader(parcel, header);
  }

  public IntParcel(int value)
  {
    this.value = value;
  }
}
