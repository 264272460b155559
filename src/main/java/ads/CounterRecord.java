package ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start, end and total values of a view measurement, read from the JSON string that the
 * measuring method returns ("start", "end", "total"); a value that is missing, or a string that
 * is not JSON, leaves null.
 */
final class CounterRecord {
    Long startValue;
    Long endValue;
    Long totalValue;

    CounterRecord(String json) {
        try {
            JSONObject values = new JSONObject(json);
            startValue = values.has("start") ? values.getLong("start") : null;
            endValue = values.has("end") ? values.getLong("end") : null;
            totalValue = values.has("total") ? values.getLong("total") : null;
        } catch (JSONException | NullPointerException e) {
            AdLog.debug("Could not read the view measurement.", e);
        }
    }
}
