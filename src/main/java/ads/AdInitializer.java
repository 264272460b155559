package ads;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * Switch for logging the ad's HTTP traffic, turned on by {@link InitReceiver}; while it is on, each
 * instance logs one request and its response.
 */
final class AdInitializer {
    private static volatile boolean loggingEnabled;

    /**
     * Turns the logging of HTTP traffic on for the rest of the process.
     */
    static void initialize() {
        loggingEnabled = true;
    }

    static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Logs the request line, its headers and, when given, its body.
     */
    final void logRequest(HttpURLConnection connection, byte[] body) {
        if (!loggingEnabled) {
            return;
        }
        StringBuilder log = new StringBuilder("Http request: ")
                .append(connection.getRequestMethod()).append(' ').append(connection.getURL());
        appendHeaders(log, connection.getRequestProperties());
        if (body != null) {
            log.append("\n\n").append(new String(body));
        }
        AdLog.d(log.toString());
    }

    /**
     * Logs the response code and headers.
     */
    final void logResponse(HttpURLConnection connection, int responseCode) {
        if (!loggingEnabled) {
            return;
        }
        StringBuilder log = new StringBuilder("Http response: ").append(responseCode)
                .append(' ').append(connection.getURL());
        appendHeaders(log, connection.getHeaderFields());
        AdLog.d(log.toString());
    }

    private static void appendHeaders(StringBuilder log, Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // The status line is stored under a null name.
            if (header.getKey() != null) {
                log.append('\n').append(header.getKey()).append(": ").append(header.getValue());
            }
        }
    }
}
