package ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads and writes the arguments and replies of the binder interfaces: booleans as ints,
 * parcelables behind a 0/1 presence flag, interfaces as their binders (null as a null binder).
 */
@KeepAnnotation
public final class ParcelUtils {

    private ParcelUtils() {}

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    /** Writes 0 for null, else 1 and the parcelable. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBundle(Parcel parcel, Bundle value) {
        writeParcelable(parcel, value);
    }

    public static void writeUri(Parcel parcel, Uri value) {
        writeParcelable(parcel, value);
    }

    /** Reads what {@link #writeParcelable} wrote: null for 0, else the parcelable. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    /** Writes the interface's binder, or a null binder for null. */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeWrapper(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static void writeObjectWrapper(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    /** Reads a list written with writeList; its elements keep the types they were written with. */
    public static ArrayList readArrayList(Parcel parcel) {
        return parcel.readArrayList(ParcelUtils.class.getClassLoader());
    }

    public static ArrayList readList(Parcel parcel) {
        return readArrayList(parcel);
    }
}
