/*
 * Receives overlay lifecycle calls over a binder and forwards each one to the matching
 * AdOverlayInterface method that a subclass implements. asInterface gives callers either the local
 * object or a proxy, and dispatchTransaction decodes each incoming transaction code and its
 * arguments.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdOverlayStub extends BinderStub implements AdOverlayInterface {

    public AdOverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    public static AdOverlayInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // In the same process the binder returns the object itself, so calls skip parceling;
        // across processes this yields null and a proxy wraps the binder instead.
        IInterface localInterface = iBinder
                .queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        return localInterface instanceof AdOverlayInterface
                ? (AdOverlayInterface) localInterface
                : new AdOverlayProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 13 each map to one method; an unknown code returns false, so the transaction
        // is reported as unhandled.
        switch (code) {
            case 1:
                onCreate(ParcelUtils.readParcelable(data, Bundle.CREATOR));
                break;
            case 2:
                onStart();
                break;
            case 3:
                onResume();
                break;
            case 4:
                onPause();
                break;
            case 5:
                onStop();
                break;
            case 6:
                // The bundle is read, filled by onSaveInstanceState, then written back after the
                // no-exception marker so the caller receives the saved state.
                Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                onSaveInstanceState(bundle);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle);
                return true;
            case 7:
                onUserLeaveHint();
                break;
            case 8:
                onRestart();
                break;
            case 9:
                onBackPressed();
                break;
            case 10:
                onDestroy();
                break;
            case 11:
                boolean backButtonEnabled = isBackButtonEnabled();
                reply.writeNoException();
                ParcelUtils.writeBoolean(reply, backButtonEnabled);
                return true;
            case 12:
                // Arguments are read in order: request code, then result code, then the intent, so
                // the sender must write them in that order.
                onActivityResult(data.readInt(), data.readInt(), ParcelUtils.readParcelable(data, Intent.CREATOR));
                break;
            case 13:
                setOverlayListener(ObjectWrapper.ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                break;
            default:
                return false;
        }
        // Void calls share this single no-exception reply; cases 6 and 11 return early after
        // writing their own results.
        reply.writeNoException();
        return true;
    }
}
