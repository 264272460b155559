package ads;

import android.os.RemoteException;

/**
 * A builder for logging events.
 */
public final class LogEventBuilder {
    /**
     * Copied into the client on each flush; both default to zero.
     */
    int eventCode;
    int eventId;

    /**
     * The {@link ConfigLoader} this event is logged through.
     */
    private final ConfigLoader logger;
    /**
     * The payload associated with this event.
     */
    private final byte[] payload;

    private LogEventBuilder(ConfigLoader logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    // Package-visible entry to the private constructor; the extra byte is ignored.
    LogEventBuilder(ConfigLoader logger, byte[] payload, byte accessTag) {
        this(logger, payload);
    }

    /**
     * Sends this event through the logger's client if logging is enabled.
     */
    public final synchronized void flush() {
        // Payload, code and id are set before prepare and send, so all three are in place when the
        // event goes out.
        try {
            if (logger.enabled) {
                logger.client.logBytes(payload);
                logger.client.setEventCode(eventCode);
                logger.client.setSourceId(eventId);
                logger.client.reset();
                logger.client.flush();
            }
        } catch (RemoteException e) {
            AdLog.error("Clearcut log failed", e);
        }
    }
}
