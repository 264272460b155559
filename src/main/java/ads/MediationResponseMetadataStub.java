/*
 * Receiving side of MediationResponseMetadata: for code 1, dispatchTransaction calls the
 * subclass's getVersion and writes a no-exception header followed by the int. Any other code
 * returns false.
 */
package ads;

import android.os.Parcel;

public abstract class MediationResponseMetadataStub extends BinderStub implements MediationResponseMetadata {
    public MediationResponseMetadataStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationResponseMetadata");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                int i = this.getVersion();
                // The header is written only after getVersion returns, so an exception from it
                // escapes before reply holds anything.
                reply.writeNoException();
                reply.writeInt(i);
                return true;

            default:
                return false;
        }
    }
}
