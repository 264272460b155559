package ads;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Status code, body and headers of a network response.
 */
public final class NetworkResponse {
    /**
     * Creates a new network response.
     * @param statusCode the HTTP status code
     * @param data Response body
     * @param headerList Response headers, or null
     */

    public NetworkResponse(int statusCode, byte[] data, boolean notModified,
                           long networkTimeMs, List<HttpHeader> headerList) { this(statusCode, data,
            headersOf(headerList), headerList, notModified, networkTimeMs);
    }

    /** Private constructor to handle building the header and headerList fields. */
    private NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
                            List<HttpHeader> headerList, boolean notModified, long networkTimeMs) {
        // Fields are stored as passed and are not copied. The deprecated map constructor keeps the
        // caller's map itself, and the data array is shared with the caller.
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        // This is a read-only view, not a copy, so later changes to the caller's list still show
        // through. Null stays null.
        this.headerList =
                (headerList == null) ? null : Collections.unmodifiableList(headerList);
        this.notModified = notModified;
        this.maxAgeMillis = networkTimeMs;
    }

    /**
     * @param statusCode the HTTP status code
     * @param data Response body
     * @param headers Header names to values, or null
     */
    @Deprecated
    public NetworkResponse(
            int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
            long networkTimeMs) {
        // The list is derived from the map in its iteration order, one header per entry.
        this(statusCode, data, headers, headerListOf(headers), notModified, networkTimeMs);
    }

    /**
     * Creates a new network response.
     * @param data Response body
     * @param headers Headers returned with this response, or null for none
     */
    @Deprecated
    public NetworkResponse(byte[] data, Map<String, String> headers) {
        // The status defaults to 200, notModified to false, and networkTimeMs to 0.
        this(HttpURLConnection.HTTP_OK, data, headers, false, 0);
    }

    /** The HTTP status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] data;

    /** Response headers. */
    public final Map<String, String> headers;

    /**
     * Response headers as an unmodifiable list, or null. In that case, use {@link #headers}
     * instead.
     */
    public final List<HttpHeader> headerList;

    public final boolean notModified;

    private final long maxAgeMillis;


    /**
     * Null gives null and an empty list gives an immutable empty map. Names compare
     * case-insensitively, so for [("Age","1"),("age","2")] the map holds one key, "Age", with
     * value "2".
     */
    private static Map<String, String> headersOf(List<HttpHeader> headerList) {
        if (headerList == null) {
            return null;
        } else if (headerList.isEmpty()) {
            return Collections.emptyMap();
        } else {
            // "Last one wins" when duplicates are present.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (HttpHeader header : headerList) {
                headers.put(header.name, header.value);
            }

            return headers;
        }
    }

    /**
     * Duplicates already collapsed in the map cannot be recovered here. Null and empty input
     * behave as in headersOf.
     */
    private static List<HttpHeader> headerListOf(Map<String, String> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<HttpHeader> headerList = new ArrayList<>(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }

            return headerList;
        }
    }
}
