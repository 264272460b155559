/*
 * Reads a StringMapParcelable back from a Parcel, matching field ids 1 to 3 against the low 16
 * bits of each field header until the record's end position.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringMapParcelableCreator implements Parcelable.Creator {

  public final Object createFromParcel(Parcel parcel) {

    int end = ParcelReader.readObjectHeader(parcel);
    String label = null;
    String[] keys = null;
    String[] values = null;

    while (parcel.dataPosition() < end) {

      int nextObjectHeader = parcel.readInt();
      int fieldId = nextObjectHeader & 0xFFFF;

      switch (fieldId) {

        case 0x1:
          label = ParcelReader.readString(parcel, nextObjectHeader);
          break;

        case 0x2:
          keys = ParcelReader.readStringArray(parcel, nextObjectHeader);
          break;

        case 0x3:
          values = ParcelReader.readStringArray(parcel, nextObjectHeader);
          break;

        default:
          // Unknown ids are skipped. Ids absent from the parcel leave label, keys or values null,
          // so the two arrays can come back null or with different lengths.
          ParcelReader.skipUnknownField(parcel, nextObjectHeader);
      }
    }
    ParcelReader.ensureEnd(parcel, end);
    return new StringMapParcelable(label, keys, values);
  }

  public final Object[] newArray(int size) {
    return new StringMapParcelable[size];
  }
}
