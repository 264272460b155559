/*
 * Rebuilds a ParcelableConfig from a Parcel by reading tagged fields, in whatever order they
 * appear, until the end position taken from the header.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfigCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel in)
  {
    int size = ParcelReader.readHeader(in);

    int versionCode = 0;
    boolean enabled = false;
    int count = 0;
    boolean active = false;
    int pos = 0;
    AdSizeParcel2 config = null;

    // Fields missing from the parcel keep the defaults above, so a parcel holding only ids 1 and 6
    // yields count 0 and leaves enabled and active false.
    while (in.dataPosition() < size)
    {
      int param = in.readInt();
      // the low 16 bits carry the field id
      switch (0xFFFF & param)
      {
      case 1:
        versionCode = ParcelReader.readInt(in, param);
        break;
      case 2:
        enabled = ParcelReader.readBoolean(in, param);
        break;
      case 3:
        count = ParcelReader.readInt(in, param);
        break;
      case 4:
        active = ParcelReader.readBoolean(in, param);
        break;
      case 5:
        pos = ParcelReader.readInt(in, param);
        break;
      case 6:
        config = ParcelReader.readParcelable(in, param, AdSizeParcel2.CREATOR);
        break;
      default:
        // Unrecognised ids are skipped rather than rejected, so extra fields do not stop the read.
        ParcelReader.skipUnknownField(in, param);
      }

    }

    ParcelReader.checkEnd(in, size);
    return new ParcelableConfig(versionCode, enabled, count, active, pos, config);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new ParcelableConfig[size];
  }
}
