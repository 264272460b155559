package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a ConfigParcel using the field ids written by ConfigParcel.writeToParcel. Fields that
 * are absent keep the defaults below.
 */
public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object. The loop must not read past it.
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        ArrayList<String> arrayList = null;
        int i2 = 0;
        ArrayList<String> arrayList2 = null;
        long j = 0;
        boolean z = false;
        long j2 = 0;
        ArrayList<String> arrayList3 = null;
        long j3 = 0;
        int i3 = 0;
        String str3 = null;
        long j4 = 0;
        String str4 = null;
        boolean z2 = false;
        String str5 = null;
        String str6 = null;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        boolean z6 = false;
        boolean z7 = false;
        ParcelWrapper parcelWrapper = null;
        String str7 = null;
        String str8 = null;
        boolean z8 = false;
        boolean z9 = false;
        RewardInfo rewardInfo = null;
        ArrayList<String> arrayList4 = null;
        ArrayList<String> arrayList5 = null;
        boolean z10 = false;
        NavigationConfig navigationConfig = null;
        boolean z11 = false;
        String str9 = null;
        ArrayList<String> arrayList6 = null;
        boolean z12 = false;
        String str10 = null;
        MetadataParcel metadataParcel = null;
        String str11 = null;
        boolean z13 = false;
        boolean z14 = false;
        Bundle bundle = null;
        boolean z15 = false;
        int i4 = 0;
        boolean z16 = false;
        ArrayList<String> arrayList7 = null;
        boolean z17 = false;
        String str12 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header are the field id. The full header is passed on so each
            // reader can get the field length.
            switch (65535 & readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    arrayList = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 5:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    arrayList2 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 7:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 8:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    j2 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 10:
                    arrayList3 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 11:
                    j3 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 12:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 13:
                    str3 = ParcelReader.createString(parcel, readInt);
                    break;
                case 14:
                    j4 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 15:
                    str4 = ParcelReader.createString(parcel, readInt);
                    break;
                // Ids 16 and 17 fall through to the skip below, as do 20, 27 and 41 further on.
                case 18:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    str5 = ParcelReader.createString(parcel, readInt);
                    break;
                case 21:
                    str6 = ParcelReader.createString(parcel, readInt);
                    break;
                case 22:
                    z3 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 23:
                    z4 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 24:
                    z5 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 25:
                    z6 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 26:
                    z7 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 28:
                    // The wrapped form of the raw data. The ConfigParcel constructor unwraps it
                    // when str2 (id 3) is absent.
                    parcelWrapper = ParcelReader.createParcelable(parcel, readInt, ParcelWrapper.CREATOR);
                    break;
                case 29:
                    str7 = ParcelReader.createString(parcel, readInt);
                    break;
                case 30:
                    str8 = ParcelReader.createString(parcel, readInt);
                    break;
                case 31:
                    z8 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 32:
                    z9 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 33:
                    rewardInfo = ParcelReader.createParcelable(parcel, readInt, RewardInfo.CREATOR);
                    break;
                case 34:
                    arrayList4 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 35:
                    arrayList5 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 36:
                    z10 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 37:
                    navigationConfig = ParcelReader.createParcelable(parcel, readInt, NavigationConfig.CREATOR);
                    break;
                case 38:
                    z11 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 39:
                    str9 = ParcelReader.createString(parcel, readInt);
                    break;
                case 40:
                    arrayList6 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 42:
                    z12 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 43:
                    str10 = ParcelReader.createString(parcel, readInt);
                    break;
                case 44:
                    metadataParcel = ParcelReader.createParcelable(parcel, readInt, MetadataParcel.CREATOR);
                    break;
                case 45:
                    str11 = ParcelReader.createString(parcel, readInt);
                    break;
                case 46:
                    z13 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 47:
                    z14 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 48:
                    bundle = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 49:
                    z15 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 50:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 51:
                    z16 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 52:
                    arrayList7 = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 53:
                    z17 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 54:
                    str12 = ParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Skips unknown fields by their encoded size, so fields added by a newer
                    // writer do not break reading.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Rejects the parcel if the position does not land exactly on the declared end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Goes through the package-private full constructor, so the parent stays null. A parcel
        // read here and written again keeps its rawData and attachment as they were received.
        return new ConfigParcel(i, str, str2, arrayList, i2, arrayList2, j, z, j2, arrayList3, j3, i3, str3, j4, str4, z2, str5, str6, z3, z4, z5, z6, z7, parcelWrapper, str7, str8, z8, z9, rewardInfo, arrayList4, arrayList5, z10, navigationConfig, z11, str9, arrayList6, z12, str10, metadataParcel, str11, z13, z14, bundle, z15, i4, z16, arrayList7, z17, str12);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConfigParcel[i];
    }
}
