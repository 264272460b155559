/*
 * Carries four fields through a parcel as a tagged record: writeToParcel writes fields 2 to 5
 * inside an object header, and the creator walks that record field by field back into an immutable
 * instance.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Version info of the SDK client that goes with requests, web views and overlays: the SDK version
 * string, the client version code, the event code to report (0 for none) and whether the remote
 * ad module is used.
 */
@KeepAnnotation
public final class AccountState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountState> CREATOR = new Parcelable.Creator<AccountState>() {
        @Override
        public AccountState createFromParcel(Parcel parcel) {
            // end is the parcel position where this object's record stops; the loop below reads
            // field headers only while short of it.
            int end = ParcelReader.readObjectHeader(parcel);
            // These defaults stand for any field missing from the parcel; a record without field
            // 4, for example, yields eventCode 0.
            String version = null;
            int versionCode = 0;
            int eventCode = 0;
            boolean useRemote = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each field header pick the field: a header of 0x00040003
                // masks to 3 and fills versionCode.
                switch (header & 0xFFFF) {
                    case 2:
                        version = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        versionCode = ParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        eventCode = ParcelReader.readInt(parcel, header);
                        break;
                    case 5:
                        useRemote = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Unknown field ids are skipped rather than rejected, so a record with
                        // extra fields still reads.
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AccountState(version, versionCode, eventCode, useRemote);
        }

        @Override
        public AccountState[] newArray(int size) {
            return new AccountState[size];
        }
    };

    public final String version;
    public final int versionCode;
    public final int eventCode;
    public final boolean useRemote;

    public AccountState(String version, int versionCode, int eventCode, boolean useRemote) {
        this.version = version;
        this.versionCode = versionCode;
        this.eventCode = eventCode;
        this.useRemote = useRemote;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids here must stay in step with the cases in createFromParcel; a renumbered
        // field would be skipped as unknown and fall back to its default.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, version);
        ParcelWriter.writeInt(parcel, 3, versionCode);
        ParcelWriter.writeInt(parcel, 4, eventCode);
        ParcelWriter.writeBoolean(parcel, 5, useRemote);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
