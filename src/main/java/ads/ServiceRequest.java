/*
 * Parcelable request a client sends to the service broker. ConnectionClient builds one with the
 * one-argument constructor and fills in the package name, extras, scopes and feature arrays
 * directly. ServiceRequestCreator rebuilds one from a parcel with the full constructor.
 * writeToParcel and the creator share field ids 1 to 8 and 10 to 12.
 */
package ads;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequest
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    private final int protocolVersion;
    private final int clientVersion;
    private int sessionId;
    String packageName;
    Bundle extras;
    Scope[] scopes;
    Feature[] extraFeatures;
    Feature[] optionalFeatures;
    private boolean requestAccessAllowed;
    private Account account;
    private IBinder callbackBinder;

    /**
     * Used when reading a parcel. From protocol 2 on, the binder from field 5 is kept as
     * callbackBinder; below 2, it is turned into the account and callbackBinder stays null.
     */
    ServiceRequest(int protocolVersion, int clientVersion, int sessionId, String string, IBinder iBinder, Scope[] scopeArray, Bundle bundle, Account account, Feature[] featureArray, Feature[] optionalFeatureArray, boolean requestAccessAllowed) {
        this.protocolVersion = protocolVersion;
        this.clientVersion = clientVersion;
        this.sessionId = sessionId;
        if ("com.google.android.gms".equals(string)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = string;
        }
        // Older protocol versions carry an account accessor binder instead of the account.
        if (protocolVersion < 2) {
            account = null;
            if (iBinder != null) {
                account = AccountAccessorAdapter.getAccount(AccountAccessor.Stub.asInterface(iBinder));
            }
            this.account = account;
        } else {
            this.callbackBinder = iBinder;
            this.account = account;
        }
        this.scopes = scopeArray;
        this.extras = bundle;
        this.extraFeatures = featureArray;
        this.optionalFeatures = optionalFeatureArray;
        this.requestAccessAllowed = requestAccessAllowed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids here must match those in ServiceRequestCreator; id 9 is not used.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.protocolVersion);
        ParcelWriter.writeInt(parcel, 2, this.clientVersion);
        ParcelWriter.writeInt(parcel, 3, this.sessionId);
        ParcelWriter.writeString(parcel, 4, this.packageName);
        ParcelWriter.writeIBinder(parcel, 5, this.callbackBinder);
        ParcelWriter.writeTypedArray(parcel, 6, this.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, this.extras);
        ParcelWriter.writeParcelable(parcel, 8, this.account, flags);
        ParcelWriter.writeTypedArray(parcel, 10, this.extraFeatures, flags);
        ParcelWriter.writeTypedArray(parcel, 11, this.optionalFeatures, flags);
        ParcelWriter.writeBoolean(parcel, 12, this.requestAccessAllowed);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * Client-side constructor with protocol version 4, so the account path for old protocols does
     * not apply; sessionId takes ApiAvailability.minApkVersion.
     */
    public ServiceRequest(int clientVersion) {
        this.protocolVersion = 4;
        this.sessionId = ApiAvailability.minApkVersion;
        this.clientVersion = clientVersion;
        this.requestAccessAllowed = true;
    }
}
