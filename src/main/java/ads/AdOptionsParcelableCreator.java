/*
 * Rebuilds an AdOptionsParcelable from a Parcel by reading tagged fields, in whatever order they
 * arrive, until the end position given by the record header.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdOptionsParcelableCreator implements Parcelable.Creator {

  public final Object createFromParcel(Parcel source) {

    int objectHeader = ParcelReader.readObjectHeader(source);

    // These defaults stand for any field absent from the parcel: false, null, 0 or 0L.
    boolean enabled = false;
    String label = null;
    int count = 0;
    byte[] payload = null;
    String[] names = null;
    String[] values = null;
    boolean muted = false;
    long timestamp = 0L;

    while (source.dataPosition() < objectHeader) {
      int nextObjectHeader = source.readInt();

      // The low 16 bits of each field header hold the field id. For example, a header of
      // 0x00080003 selects case 0x3, the count.
      switch (nextObjectHeader & 0xFFFF) {

        case 0x1:
          enabled = ParcelReader.readBoolean(source, nextObjectHeader);
          break;

        case 0x2:
          label = ParcelReader.readString(source, nextObjectHeader);
          break;

        case 0x3:
          count = ParcelReader.readInt(source, nextObjectHeader);
          break;

        case 0x4:
          payload = ParcelReader.readByteArray(source, nextObjectHeader);
          break;

        case 0x5:
          names = ParcelReader.readStringArray(source, nextObjectHeader);
          break;

        case 0x6:
          values = ParcelReader.readStringArray(source, nextObjectHeader);
          break;

        case 0x7:
          muted = ParcelReader.readBoolean(source, nextObjectHeader);
          break;

        case 0x8:
          timestamp = ParcelReader.readLong(source, nextObjectHeader);
          break;

        default:
          // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields still
          // reads.
          ParcelReader.skipUnknownField(source, nextObjectHeader);
      }
    }
    // After the loop, checks the read position against the end taken from the header.
    ParcelReader.ensureEnd(source, objectHeader);
    return new AdOptionsParcelable(enabled, label, count, payload, names, values, muted, timestamp);
  }

  public final Object[] newArray(int size) {
    return new AdOptionsParcelable[size];
  }
}
