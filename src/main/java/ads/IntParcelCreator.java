/*
 * Rebuilds an IntParcel by reading field headers until the object's end position.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // i is the object's end position; the loop reads fields until the parcel reaches it.
    int i = ParcelReader.readObjectHeader(parcel);
    // Stays 0 if field 2 is absent. If field 2 repeats, the last value wins.
    int j = 0;
    int k;
    while (parcel.dataPosition() < i) {
      k = parcel.readInt();
      // The low 16 bits of a field header hold the field id.
      switch (65535 & k) {
      default:
        ParcelReader.skipUnknownField(parcel, k); break;
      case 2:
        j = ParcelReader.readIntField(parcel, k); break;
      }

    }

    ParcelReader.validateObjectHeader(parcel, i);
    return new IntParcel(j);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new IntParcel[size];
  }
}
