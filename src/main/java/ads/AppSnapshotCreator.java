package ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds an AppSnapshot from a tagged parcel block. Fields may arrive in any order and any may
 * be absent; an absent field keeps the default set below (0, false, 0.0f or null). The numbered
 * tags must stay in step with the writer of this object.
 */
public final class AppSnapshotCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute parcel position where this object's
        // fields end. Reading stops there, so trailing data belonging to the enclosing object is
        // left untouched.
        int end = ParcelReader.validateObjectHeader(parcel);
        long j = 0;
        long j2 = 0;
        int i = 0;
        Bundle bundle = null;
        ParcelableAdRequest parcelableAdRequest = null;
        AdConfigParcel adConfigParcel = null;
        String str2 = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        AccountState accountState = null;
        Bundle bundle2 = null;
        int i2 = 0;
        ArrayList<String> arrayList = null;
        Bundle bundle3 = null;
        boolean z = false;
        int i3 = 0;
        int i4 = 0;
        float f = 0.0f;
        String str6 = null;
        String str7 = null;
        ArrayList<String> arrayList2 = null;
        String str8 = null;
        ParcelableConfig parcelableConfig = null;
        ArrayList<String> arrayList3 = null;
        String str9 = null;
        float f2 = 0.0f;
        int i5 = 0;
        int i6 = 0;
        boolean z2 = false;
        boolean z3 = false;
        String str10 = null;
        String str11 = null;
        boolean z4 = false;
        boolean z5 = false;
        int i7 = 0;
        Bundle bundle4 = null;
        String str12 = null;
        IntParcel intParcel = null;
        boolean z6 = false;
        Bundle bundle5 = null;
        String str13 = null;
        String str14 = null;
        String str15 = null;
        boolean z7 = false;
        ArrayList<Integer> arrayList4 = null;
        String str16 = null;
        ArrayList<String> arrayList5 = null;
        int i8 = 0;
        boolean z8 = false;
        boolean z9 = false;
        boolean z10 = false;
        ArrayList<String> arrayList6 = null;
        // Each field starts with one int header. Its low 16 bits are the field id, and the
        // per-field readers use the whole header to find the field size.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Masking with 65535 keeps only the id. For example, a header of 0x00080005 selects
            // case 5.
            switch (65535 & readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    bundle = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 3:
                    parcelableAdRequest = ParcelReader.createParcelable(parcel, readInt, ParcelableAdRequest.CREATOR);
                    break;
                case 4:
                    adConfigParcel = ParcelReader.createParcelable(parcel, readInt, AdConfigParcel.CREATOR);
                    break;
                case 5:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    applicationInfo = ParcelReader.createParcelable(parcel, readInt, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = ParcelReader.createParcelable(parcel, readInt, PackageInfo.CREATOR);
                    break;
                case 8:
                    str3 = ParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    str4 = ParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    str5 = ParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    accountState = ParcelReader.createParcelable(parcel, readInt, AccountState.CREATOR);
                    break;
                case 12:
                    bundle2 = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 13:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    arrayList = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 15:
                    bundle3 = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 16:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                // Id 17 is not read here. Like any other id without a case, it goes to the default
                // branch and is skipped.
                case 18:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 19:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 20:
                    f = ParcelReader.readFloat(parcel, readInt);
                    break;
                case 21:
                    str6 = ParcelReader.createString(parcel, readInt);
                    break;
                // Ids 22 to 24 and 32 have no case and are skipped.
                case 25:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 26:
                    str7 = ParcelReader.createString(parcel, readInt);
                    break;
                case 27:
                    arrayList2 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 28:
                    str8 = ParcelReader.createString(parcel, readInt);
                    break;
                case 29:
                    parcelableConfig = ParcelReader.createParcelable(parcel, readInt, ParcelableConfig.CREATOR);
                    break;
                case 30:
                    arrayList3 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 31:
                    j2 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 33:
                    str9 = ParcelReader.createString(parcel, readInt);
                    break;
                case 34:
                    f2 = ParcelReader.readFloat(parcel, readInt);
                    break;
                case 35:
                    i5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 36:
                    i6 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 37:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 38:
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 39:
                    str10 = ParcelReader.createString(parcel, readInt);
                    break;
                case 40:
                    z4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 41:
                    str11 = ParcelReader.createString(parcel, readInt);
                    break;
                case 42:
                    z5 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 43:
                    i7 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 44:
                    bundle4 = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 45:
                    str12 = ParcelReader.createString(parcel, readInt);
                    break;
                case 46:
                    intParcel = ParcelReader.createParcelable(parcel, readInt, IntParcel.CREATOR);
                    break;
                case 47:
                    z6 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 48:
                    bundle5 = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 49:
                    str13 = ParcelReader.createString(parcel, readInt);
                    break;
                case 50:
                    str14 = ParcelReader.createString(parcel, readInt);
                    break;
                case 51:
                    str15 = ParcelReader.createString(parcel, readInt);
                    break;
                case 52:
                    z7 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 53:
                    // Integer list: size-prefixed block holding a count and the values
                    int size = ParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        ArrayList<Integer> arrayList7 = new ArrayList<>();
                        // The first int in the block is the element count. Each element that
                        // follows is one int.
                        int readInt2 = parcel.readInt();
                        for (int i9 = 0; i9 < readInt2; i9++) {
                            arrayList7.add(Integer.valueOf(parcel.readInt()));
                        }
                        // Jumps to the end of the block by its declared size rather than trusting
                        // the count. The next field header is therefore read from the right place
                        // even if the count and the size disagree.
                        parcel.setDataPosition(dataPosition + size);
                        arrayList4 = arrayList7;
                        break;
                    } else {
                        arrayList4 = null;
                        break;
                    }
                case 54:
                    str16 = ParcelReader.createString(parcel, readInt);
                    break;
                case 55:
                    arrayList5 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 56:
                    i8 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 57:
                    z8 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 58:
                    z9 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 59:
                    z10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 60:
                    arrayList6 = ParcelReader.createStringList(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size. This lets a newer writer add
                    // fields without breaking this reader.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if the reads did not land exactly on the declared end, which catches a truncated
        // or malformed block.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the AppSnapshot constructor, not the tag order. For example, z4
        // (tag 40) is passed before i5 (tag 35).
        return new AppSnapshot(i, bundle, parcelableAdRequest, adConfigParcel, str2, applicationInfo, packageInfo, str3, str4, str5, accountState, bundle2, i2, arrayList, bundle3, z, i3, i4, f, str6, j, str7, arrayList2, str8, parcelableConfig, arrayList3, j2, str9, f2, z4, i5, i6, z2, z3, str10, str11, z5, i7, bundle4, str12, intParcel, z6, bundle5, str13, str14, str15, z7, arrayList4, str16, arrayList5, i8, z8, z9, z10, arrayList6);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for typed array creation. Every slot starts as null.
        return new AppSnapshot[i];
    }
}
