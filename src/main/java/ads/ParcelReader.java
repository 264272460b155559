/*
 * Reads safe-parcel objects field by field. readObjectHeader checks the object's id and returns
 * where the object ends. The caller then reads each field header and passes it to a typed reader,
 * and ensureAtEnd or skipToEnd checks the final position against that end. Every field header
 * holds its size, either in its upper 16 bits or, when those are all ones, in a following int, so
 * unknown fields can be skipped and variable-size values end with a jump to their exact end. Many
 * public methods are aliases that delegate to one of these.
 */
package ads;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the safe parcels that {@link ParcelWriter} writes. The field readers take the field
 * header already read by the caller, read the value and leave the parcel at the field's end.
 * Malformed parcels throw {@link BadParcelableException}.
 */
@KeepAnnotation
public final class ParcelReader {

    private static final int OBJECT_HEADER_ID = 20293;

    private ParcelReader() {}

    /** Returns the size of the field whose header is given; reads the long size if present. */
    public static int readSize(Parcel parcel, int header) {
        // Header 0x00080003 gives size 8 with no extra read; header 0xFFFF0003 makes the next int
        // the size.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >>> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // The object's start is taken after the size is read, so the end counts only the body.
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER_ID) {
            throw new BadParcelableException(
                    "Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // The check end < start catches an int overflow from a huge size, and the end may not pass
        // the parcel's data.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readHeader(Parcel parcel) {
        return readObjectHeader(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return readObjectHeader(parcel);
    }

    /** Checks that reading stopped exactly at the object's end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        // Fails on an under-read as well as an over-read, unlike skipToEnd.
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void ensureEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void validateObjectHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    /** Moves to the object's end, past any data left unread; fails if reading went past it. */
    public static void skipToEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() > end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
        parcel.setDataPosition(end);
    }

    /** Skips a field this reader does not know. */
    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves past the field's body without reading it; the new position is not checked against
        // the object's end here.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Primitive fields must have the exact width: 4 bytes for boolean, int and float, and 8 for
     * long.
     */
    private static void readFixedSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static int readIntField(Parcel parcel, int header) {
        return readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        readFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        readFixedSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero size stands for a null value, and nothing more is read.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to start plus size, so the parcel ends exactly at the field's end whatever
        // readString consumed, padding included.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static String readStringField(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same framing as createString: a zero size means null, and after reading, the position is
        // set to the field's end.
        Bundle value = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return createBundle(parcel, header);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Only a zero size yields null; any other size is read with createByteArray.
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder createIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Reads a strong binder; the caller may turn it into an interface, as ObjectWrapperFactory
        // does.
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The creator reads the nested object itself, and the jump to the field's end then
        // discards anything it left unread.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header,
            Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The array length comes from the array's own data, not from the field size, which only
        // sets where reading resumes.
        T[] value = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
