/*
 * Rebuilds an AdConfigParcel from a parcel laid out as an object header followed by tagged fields.
 * It reads the header to learn where the object ends, then reads one int header per field and
 * dispatches on the field id. ParcelReader reads the value that follows each header. Fields that
 * never appear keep their defaults of null, 0 or false, and the object is built only after
 * finishObjectHeader has been called.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for AdConfigParcel.
 */
public final class ParcelableAdConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String label = null;
        AdConfigParcel[] nestedConfigs = null;
        int firstValue = 0;
        int secondValue = 0;
        boolean firstFlag = false;
        int thirdValue = 0;
        int fourthValue = 0;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        // Fields may arrive in any order; if an id repeats, the later value wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (header & 0xffff) {
                case 2:
                    label = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    firstValue = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    secondValue = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    thirdValue = ParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    fourthValue = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    nestedConfigs = ParcelReader.createTypedArray(parcel, header, AdConfigParcel.CREATOR);
                    break;
                case 9:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    fourthFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids outside 2 to 11, including 1, are skipped so the remaining fields still
                    // parse.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // The nested array is the seventh argument, after the int read from id 7, so the argument
        // order does not follow id order.
        return new AdConfigParcel(label, firstValue, secondValue, firstFlag, thirdValue, fourthValue, nestedConfigs,
                secondFlag, thirdFlag, fourthFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdConfigParcel[i];
    }
}
