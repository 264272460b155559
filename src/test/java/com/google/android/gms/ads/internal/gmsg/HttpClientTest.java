/*
 * Builds an HttpClient on the Robolectric application with null as its second argument and sends
 * fetch three JSON-string requests that cannot succeed. Each reply must carry success false, and
 * the request id is echoed back where the request had one.
 */
package com.google.android.gms.ads.internal.gmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JS engine's HTTP requests: each failure still answers with success false and the error.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void unreadableRequestFailedConnectionAndNonHttpUrlAllReplyWithoutSuccess() throws Exception {
        HttpClient client = new HttpClient(RuntimeEnvironment.getApplication(), null);

        // Text that is not JSON carries no id, so only the success flag and the error key are
        // checked.
        JSONObject unreadable = client.fetch("not json");
        assertFalse(unreadable.getBoolean("success"));
        assertTrue(unreadable.has("error"));

        // Port 1 on localhost usually has no listener, so the connection fails.
        JSONObject refused = client.fetch(new JSONObject().put("id", "r1").put("url", "http://localhost:1/").toString());
        assertEquals("r1", refused.getString("id"));
        assertFalse(refused.getBoolean("success"));
        assertTrue(refused.has("error"));

        // An ftp URL checks that a non-HTTP scheme also yields success false and echoes the id.
        JSONObject notHttp = client.fetch(new JSONObject().put("id", "r2").put("url", "ftp://localhost/file").toString());
        assertEquals("r2", notHttp.getString("id"));
        assertFalse(notHttp.getBoolean("success"));
    }
}
