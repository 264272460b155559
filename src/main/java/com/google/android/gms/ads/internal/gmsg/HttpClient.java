/*
 * Carries out HTTP requests for the script engine. onEvent moves the work to the SDK's executor,
 * the public fetch parses the request JSON and builds the reply object, and the private fetch
 * fills that reply from one HttpURLConnection. The exceptions the public fetch catches become a
 * reply with success false instead of escaping.
 */
package com.google.android.gms.ads.internal.gmsg;

import android.content.Context;
import android.webkit.WebSettings;

import ads.AccountState;
import ads.AdExecutorServices;
import ads.AdLog;
import ads.JsEngine;
import ads.JsEventListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "/fetchHttpRequest" handler of the script engine: makes the HTTP request that the engine's
 * script describes in "http_request" ({"id", "url", "method", "headers": [{"key", "value"}],
 * "body", "timeout_ms"}) off the main thread and sends the reply back to the engine as the
 * "fetchHttpRequestCompleted" message ({"id", "success", "code", "headers", "body"} or
 * {"id", "success": false, "error"}).
 */
public final class HttpClient implements JsEventListener<JsEngine> {
    private static final int DEFAULT_TIMEOUT_MS = 10000;
    private final Context context;

    public HttpClient(Context context, AccountState accountState) {
        this.context = context;
    }

    @Override
    public final void onEvent(final JsEngine engine, final Map<String, String> params) {
        // The request blocks on network I/O, so it runs on the executor, and the reply is
        // dispatched from that executor thread.
        AdExecutorServices.executor.execute(new Runnable() {
            @Override
            public final void run() {
                engine.dispatch("fetchHttpRequestCompleted", fetch(params.get("http_request")));
            }
        });
    }

    final JSONObject fetch(String requestJson) {
        JSONObject reply = new JSONObject();
        try {
            JSONObject request = new JSONObject(requestJson);
            // The id is copied before the request is made, so a failure reply still carries it; a
            // missing id becomes an empty string.
            reply.put("id", request.optString("id"));
            try {
                fetch(request, reply);
                // Success means a response arrived, whatever its status: a 404 still gives success
                // true with code 404.
                reply.put("success", true);
            } catch (IOException | ClassCastException | IllegalArgumentException e) {
                AdLog.error("Error making the HTTP request.", e);
                reply.put("success", false).put("error", String.valueOf(e.getMessage()));
            }
        } catch (JSONException | NullPointerException e) {
            AdLog.error("Error reading the HTTP request.", e);
            try {
                reply.put("success", false).put("error", String.valueOf(e.getMessage()));
            } catch (JSONException unexpected) {
                AdLog.error("Error writing the HTTP reply.", unexpected);
            }
        }
        return reply;
    }

    private void fetch(JSONObject request, JSONObject reply) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getString("url")).openConnection();
        try {
            // Both timeouts take the same value; a missing timeout_ms gives 10000 ms, and
            // HttpURLConnection reads 0 as no timeout.
            int timeout = request.optInt("timeout_ms", DEFAULT_TIMEOUT_MS);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(request.optString("method", "GET"));
            // The default user agent is set first, so a User-Agent entry in headers is added
            // beside it rather than replacing it.
            connection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent(this.context));
            JSONArray headers = request.optJSONArray("headers");
            for (int i = 0; headers != null && i < headers.length(); i++) {
                JSONObject header = headers.getJSONObject(i);
                connection.addRequestProperty(header.getString("key"), header.getString("value"));
            }
            String body = request.optString("body", null);
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            JSONArray replyHeaders = new JSONArray();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The null key holds the status line, which is skipped; a header with several
                // values becomes one key and value entry per value.
                if (header.getKey() == null) {
                    continue;
                }
                for (String value : header.getValue()) {
                    replyHeaders.put(new JSONObject().put("key", header.getKey()).put("value", value));
                }
            }
            // Codes of 400 and above are read from the error stream, which can be null; a null
            // stream gives an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            reply.put("code", code).put("headers", replyHeaders).put("body", in == null ? "" : readAll(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        // Reads to the end of the stream in 4096-byte chunks, decodes the bytes as UTF-8 and
        // closes the stream.
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
