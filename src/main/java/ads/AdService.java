/*
 * Each request first looks up a cached reply under a key the cache derives from the request; on a
 * miss it builds the body from collected signals, posts it as JSON and stores any successful reply
 * with a 60000 ms max age. Fresh and cached replies are parsed the same way into the parcel handed
 * to the listener.
 */
package ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Ad request service run in the app's process: gathers the signals, sends the request to the ad
 * server named in the request (or serves a stored reply) and answers with the response parcel.
 */
@KeepAnnotation
public final class AdService {
    /**
     * Applied separately to connecting and to reading, so one request can wait about 20 seconds in
     * all.
     */
    private static final int TIMEOUT_MILLIS = 10000;
    private static final long RESPONSE_MAX_AGE_MILLIS = 60000;
    private final Context context;
    private final ServiceComponents components;

    AdService(Context context, ServiceComponents components) {
        this.context = context;
        this.components = components;
    }

    /**
     * Answers the listener exactly once, from a background thread.
     */
    public final void requestAd(AppSnapshot request, ConfigListener listener) {
        components.workScheduler.schedule(() -> listener.onEvent(loadAd(request)));
    }

    /**
     * Failures give code 0, a missing ad server or reply code 3.
     */
    private ConfigParcel loadAd(AppSnapshot request) {
        ContextCache cache = components.contextCache;
        String cacheKey = cache.keyFor(request);
        String response = cache.get(cacheKey);
        if (response == null) {
            String url = components.requestBuilder.getUrl(request);
            // Checked before any signals are collected, so a request without a server URL costs no
            // network or signal work.
            if (url == null) {
                AdLog.w("No ad server URL in the ad request.");
                return new ConfigParcel(3);
            }
            try {
                JSONObject signals = components.requestSignals.collect(context, components);
                JSONObject body = components.requestBuilder.build(context, request, signals);
                response = post(url, body.toString());
            } catch (IOException | JSONException e) {
                AdLog.w("Could not fetch the ad response.", e);
                return new ConfigParcel(0);
            }
            if (response == null) {
                return new ConfigParcel(3);
            }
            // Only non-null replies are stored, so a failed request is tried again on the next
            // call.
            cache.put(cacheKey, response, RESPONSE_MAX_AGE_MILLIS);
        }
        return components.responseParser.parse(context, request, response);
    }

    /**
     * Returns the reply body, or null when the server answers with no success code.
     */
    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // With output enabled, HttpURLConnection sends the request as POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] bytes = body.getBytes("UTF-8");
            AdInitializer logger = new AdInitializer();
            logger.logRequest(connection, bytes);
            // The stream is closed before getResponseCode, which then waits for the server's
            // answer.
            try (OutputStream output = connection.getOutputStream()) {
                output.write(bytes);
            }
            int responseCode = connection.getResponseCode();
            logger.logResponse(connection, responseCode);
            // A 204 counts as success and returns an empty string, which is cached and parsed like
            // any other reply.
            if (responseCode < 200 || responseCode >= 300) {
                AdLog.w("Ad request failed with response code " + responseCode);
                return null;
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream input = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int count; (count = input.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, count);
                }
            }
            // Decoded as UTF-8 whatever charset the reply declares.
            return reply.toString("UTF-8");
        } finally {
            // Runs on every path, including a thrown exception or a non-success code.
            connection.disconnect();
        }
    }
}
