package ads;

import android.content.Context;
import android.os.RemoteException;

/**
 * Logger of event codes through the remote telemetry client of the ad service host. The host is
 * not installed here, so the logger stays disabled and events are dropped.
 */
@KeepAnnotation
public final class ConfigLoader {
    /** The remote telemetry client's calls, in the order an event is sent. */
    interface LogClient {
        void setPayload(byte[] payload) throws RemoteException;

        void setEventCode(int eventCode) throws RemoteException;

        void setEventId(int eventId) throws RemoteException;

        void prepare() throws RemoteException;

        void send() throws RemoteException;
    }

    final boolean enabled;
    final LogClient client;

    public ConfigLoader(Context context) {
        // The telemetry client is created by the ad service host, which is not rebuilt here, so
        // no client exists and flushing an event does nothing.
        this.enabled = false;
        this.client = null;
        AdLog.debug("Telemetry logging is unavailable.");
    }
}
