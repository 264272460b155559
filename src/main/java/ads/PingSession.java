package ads;

import android.net.Uri;

/**
 * A custom tabs session through which the browser is told about a URL it may load soon.
 */
@KeepAnnotation
public interface PingSession {
    void ping(Uri uri);
}
