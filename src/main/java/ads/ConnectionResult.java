package ads;

import android.app.PendingIntent;

/**
 * Outcome of a connection attempt: status code 0 for success, else the failure status, with an
 * optional pending intent that can resolve it.
 */
@KeepAnnotation
public final class ConnectionResult {
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);

    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode) {
        this(statusCode, null);
    }

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }
}
