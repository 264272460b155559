/*
 * Rebuilds a StringParcel by reading field headers until the object's end position.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int i = ParcelReader.readObjectHeader(parcel);
    // Stays null when field 15 is absent. If field 15 repeats, the last value wins.
    String str = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      // The low 16 bits of a field header hold the field id.
      switch (65535 & j)
      {
      default:
        ParcelReader.skipUnknownField(parcel, j);
        break;
      // No break is needed here because this is the last case.
      case 15:
        str = ParcelReader.readStringField(parcel, j);
      }
    }
    ParcelReader.validateObjectHeader(parcel, i);
    return new StringParcel(str);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new StringParcel[size];
  }
}
