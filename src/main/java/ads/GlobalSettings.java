package ads;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Process-wide latency report: the parameters shared by every record (such as the "e" event
 * codes) and the most recent {@link BridgeConfig} records registered by web views.
 */
@KeepAnnotation
public final class GlobalSettings {
    private static final int MAX_RECORDS = 100;

    /** Parameters added to every registered record. */
    public final Map<String, String> params = new LinkedHashMap<>();
    private final Deque<BridgeConfig> records = new ArrayDeque<>();

    /** Adds the shared parameters to the record and keeps it, dropping the oldest beyond the cap. */
    final void register(BridgeConfig config) {
        synchronized (this) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                config.put(entry.getKey(), entry.getValue());
            }
            records.addLast(config);
            if (records.size() > MAX_RECORDS) {
                records.removeFirst();
            }
        }
        if (AdLog.isLoggable(android.util.Log.DEBUG)) {
            AdLog.debug("Latency record " + config.getParams() + " marks " + config.getMarks());
        }
    }
}
