/*
 * Declares an ad overlay's lifecycle callbacks, which mirror the Activity lifecycle, as a binder
 * interface that AdOverlayStub serves. onSaveInstanceState fills the bundle it is given, which the
 * stub sends back to the caller, and isBackButtonEnabled answers a query.
 */
package ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AdOverlayInterface extends IInterface {
    void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    void onBackPressed() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onRestart() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle);

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onUserLeaveHint() throws RemoteException;

    void setOverlayListener(ObjectWrapper objectWrapper) throws RemoteException;

    boolean isBackButtonEnabled();
}
