package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for the Clearcut telemetry service; {@link ClearcutProxy}
 * forwards its calls over a binder.
 */
public interface ClearcutInterface extends IInterface {
    /**
     * Implementations and the proxy must keep each method on the same transaction code on both
     * sides.
     */
    void flush() throws RemoteException;

    void setSourceId(int sourceId) throws RemoteException;

    void logEvent(ObjectWrapper context, String label) throws RemoteException;

    void logBytes(byte[] payload) throws RemoteException;

    void reset() throws RemoteException;

    void setEventCode(int eventCode) throws RemoteException;

    void logEventNow(ObjectWrapper context, String label) throws RemoteException;
}
