package ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide latency report: the parameters shared by every record (such as the "e" event
 * codes), added to each {@link BridgeConfig} record that a web view registers.
 */
@KeepAnnotation
public final class GlobalSettings {
    /** Parameters added to every registered record. */
    public final Map<String, String> params = new LinkedHashMap<>();

    /** Adds the shared parameters to the record and logs it. */
    final void register(BridgeConfig config) {
        synchronized (this) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                config.put(entry.getKey(), entry.getValue());
            }
        }
        if (AdLog.isLoggable(android.util.Log.DEBUG)) {
            AdLog.debug("Latency record " + config.getParams() + " marks " + config.getMarks());
        }
    }
}
