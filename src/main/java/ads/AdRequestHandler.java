package ads;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one ad message, a tracking URL, as a GET request and logs how the server answered.
 */
final class AdRequestHandler {
    /**
     * Blocks until the server answers, so it runs off the main thread.
     */
    final void handle(String url) {
        try {
            AdLog.d("Pinging URL: " + url);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                AdInitializer logger = new AdInitializer();
                logger.logRequest(connection, null);
                int responseCode = connection.getResponseCode();
                logger.logResponse(connection, responseCode);
                if (responseCode < 200 || responseCode >= 300) {
                    AdLog.w("Received non-success response code " + responseCode
                            + " from pinging URL: " + url);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            AdLog.w("Error while pinging URL: " + url + ". " + e.getMessage());
        }
    }
}
