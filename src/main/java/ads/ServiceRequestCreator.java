/*
 * Rebuilds a ServiceRequest from a parcel. It validates the object header to learn where the
 * object ends, reads one tagged field after another by field id, and calls ensureAtEnd before
 * handing everything to the full constructor.
 */
package ads;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequestCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults of 0, false or null; a protocol
        // version left at 0 makes the constructor take the pre-2 account path.
        int protocolVersion = 0;
        int clientVersion = 0;
        int sessionId = 0;
        boolean requestAccessAllowed = false;
        String string = null;
        IBinder iBinder = null;
        Scope[] scopeArray = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] featureArray = null;
        Feature[] optionalFeatureArray = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id, and the whole header is also passed
            // to each reader.
            switch (0xFFFF & header) {
                case 1: {
                    protocolVersion = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    clientVersion = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    sessionId = ParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    string = ParcelReader.createString(parcel, header);
                    break;
                }
                case 5: {
                    iBinder = ParcelReader.createIBinder(parcel, header);
                    break;
                }
                case 6: {
                    scopeArray = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                }
                case 7: {
                    bundle = ParcelReader.createBundle(parcel, header);
                    break;
                }
                case 8: {
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                // There is no case 9, so a field with id 9 is skipped like any unknown id.
                case 10: {
                    featureArray = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 11: {
                    optionalFeatureArray = ParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                }
                case 12: {
                    requestAccessAllowed = ParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor, not this loop, decides by protocolVersion whether the binder becomes
        // the account.
        return new ServiceRequest(protocolVersion, clientVersion, sessionId, string, iBinder, scopeArray, bundle, account, featureArray, optionalFeatureArray, requestAccessAllowed);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
