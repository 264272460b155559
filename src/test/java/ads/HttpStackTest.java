/*
 * Runs a request queue end to end against an in-memory Cache and a fake executor, and also tests
 * the adapters between the request stack and Apache HttpResponse objects. Each queue test builds a
 * queue with startQueue, adds TextRequests, and waits in await until the delivered or errors list
 * reaches a given size. It then checks those lists, the stored map and the count of executor
 * calls. Entries planted in stored beforehand steer a request to the cache, to a refresh or to the
 * network.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request queue, its cache and network dispatchers, the delivery and the stack adapters. */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {

    /**
     * Backing map of the in-memory cache, keyed by request URL as the assertions show. It is
     * thread-safe, like the lists below, because await polls them from the test thread while the
     * queue works.
     */
    private final Map<String, Cache.Entry> stored = new ConcurrentHashMap<>();
    private final Cache cache = new Cache() {
        @Override public void initialize() {}
        @Override public Cache.Entry get(String key) { return stored.get(key); }
        @Override public void put(String key, Cache.Entry entry) { stored.put(key, entry); }
    };
    private final AtomicInteger networkCalls = new AtomicInteger();
    private final List<String> delivered = Collections.synchronizedList(new ArrayList<>());
    private final List<AdLoadException> errors = Collections.synchronizedList(new ArrayList<>());

    /** Parses the body as text; the network response is the one to cache. */
    private final class TextRequest extends HttpRequest<String> {
        TextRequest(String url) {
            super(url, new ErrorListener() {
                @Override public void onError(AdLoadException error) { errors.add(error); }
            });
        }
        @Override protected Outcome<String> parseResponse(NetworkResponse response) {
            return Outcome.of(new String(response.data, StandardCharsets.UTF_8), response);
        }
        /**
         * Results are appended in arrival order, which the exact list comparisons rely on.
         */
        @Override protected void deliverResult(String result) { delivered.add(result); }
    }

    /**
     * With a null cacheControl the response has no headers at all, which is the case where
     * fromResponse gives no entry.
     */
    private static NetworkResponse response(int status, String body, String cacheControl) {
        return new NetworkResponse(status, body.getBytes(StandardCharsets.UTF_8),
                cacheControl == null ? Collections.emptyMap() : Map.of("Cache-Control", cacheControl),
                false, 0);
    }

    private RequestQueue startQueue(RequestExecutor network) {
        // Counts each network call before delegating it to the given fake.
        RequestQueue queue = new RequestQueue(cache, request -> {
            networkCalls.incrementAndGet();
            return network.executeRequest(request);
        }, (byte) 0);
        queue.stop();
        return queue;
    }

    /**
     * Polls for up to 5 seconds, draining the main looper every 5 ms so work posted there runs.
     * Once the condition holds it waits 50 ms more and drains again, so an extra delivery after
     * the expected one still lands in the lists and fails the exact checks that follow.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void responseIsDeliveredCachedAndThenServedWithoutNetwork() throws Exception {
        RequestQueue queue = startQueue(request -> response(200, "hello", "max-age=60"));
        queue.add(new TextRequest("http://127.0.0.1/a"));
        await(() -> delivered.size() == 1);
        // max-age=60 made the first response storable, so the second add is answered from this
        // entry and the executor count stays at 1.
        assertTrue(stored.containsKey("http://127.0.0.1/a"));

        queue.add(new TextRequest("http://127.0.0.1/a"));
        await(() -> delivered.size() == 2);
        assertEquals(List.of("hello", "hello"), delivered);
        assertEquals(1, networkCalls.get());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void errorStatusReachesTheErrorListener() throws Exception {
        // The executor throws this instance, and assertSame later checks that the listener gets
        // the very same object, not a copy or wrapper.
        AdLoadException failure = new AdLoadException(response(500, "", null));
        RequestQueue queue = startQueue(request -> { throw failure; });
        TextRequest request = new TextRequest("http://127.0.0.1/error");
        request.cacheable = false;
        queue.add(request);
        await(() -> errors.size() == 1);
        assertSame(failure, errors.get(0));
        assertEquals(1, networkCalls.get());
        assertTrue(delivered.isEmpty());
        assertTrue(stored.isEmpty());
    }

    @Test
    public void staleEntryIsShownThenRefreshedAndExpiredEntryGoesToTheNetwork() throws Exception {
        long now = System.currentTimeMillis();
        // The entry is built with a refresh time and then an expiry time: this one's refresh time
        // has passed but it expires in a minute, so it is stale but still shown.
        stored.put("http://127.0.0.1/stale", new Cache.Entry(response(200, "old", null), now - 1, now + 60_000));
        stored.put("http://127.0.0.1/expired", new Cache.Entry(response(200, "gone", null), now - 2, now - 1));
        // no-store means neither network answer can be cached.
        RequestQueue queue = startQueue(request -> response(200, "new", "no-store"));

        queue.add(new TextRequest("http://127.0.0.1/stale"));
        // The stale entry yields two deliveries: the cached body first, then the refreshed one.
        await(() -> delivered.size() == 2);
        assertEquals(List.of("old", "new"), delivered);

        delivered.clear();
        queue.add(new TextRequest("http://127.0.0.1/expired"));
        await(() -> delivered.size() == 1);
        assertEquals(List.of("new"), delivered);
        assertEquals(2, networkCalls.get());
    }

    @Test
    public void notModifiedServesTheCachedBodyOnce() throws Exception {
        long now = System.currentTimeMillis();
        stored.put("http://127.0.0.1/stale", new Cache.Entry(response(200, "old", null), now - 1, now + 60_000));
        stored.put("http://127.0.0.1/expired", new Cache.Entry(response(200, "kept", null), now - 2, now - 1));
        // Every call answers 304 with an empty body and true as the fourth argument, which
        // response() always leaves false.
        RequestQueue queue = startQueue(request ->
                new NetworkResponse(304, new byte[0], Collections.emptyMap(), true, 0));

        queue.add(new TextRequest("http://127.0.0.1/stale"));
        // Waits for the stale entry's refresh before the second add; that 304 must not deliver
        // "old" a second time.
        await(() -> networkCalls.get() == 1);
        // An expired entry is not shown until the network answers; after the 304 its cached body
        // "kept" is delivered once.
        queue.add(new TextRequest("http://127.0.0.1/expired"));
        await(() -> delivered.size() == 2);
        assertEquals(List.of("old", "kept"), delivered);
    }

    @Test
    public void cacheControlSetsRefreshAndExpiryOrForbidsCaching() {
        long before = System.currentTimeMillis();
        // max-age=60 puts the refresh time 60 000 ms after parsing, so it must lie between the
        // clock read before and after the call; stale-while-revalidate=30 puts expiry 30 000 ms
        // after that.
        Cache.Entry entry = Cache.Entry.fromResponse(response(200, "", "public, max-age=60, stale-while-revalidate=30"));
        assertTrue(entry.refreshAtMillis >= before + 60_000 && entry.refreshAtMillis <= System.currentTimeMillis() + 60_000);
        assertEquals(entry.refreshAtMillis + 30_000, entry.expiresAtMillis);
        assertFalse(entry.refreshNeeded() || entry.isExpired());
        // no-store forbids caching even alongside max-age.
        assertNull(Cache.Entry.fromResponse(response(200, "", "max-age=60, no-store")));
        assertNull(Cache.Entry.fromResponse(response(200, "", null)));
    }

    @Test
    public void stackAdaptersCarryStatusHeadersAndBodyAndRejectHugeBodies() throws Exception {
        BasicHttpResponse apache = new BasicHttpResponse(new ProtocolVersion("HTTP", 1, 1), 404, "Not Found");
        apache.addHeader("X-A", "1");
        apache.addHeader("X-B", "2");
        BasicHttpEntity entity = new BasicHttpEntity();
        entity.setContent(new ByteArrayInputStream("body".getBytes(StandardCharsets.UTF_8)));
        entity.setContentLength(4);
        apache.setEntity(entity);
        // The stack ignores its arguments and always returns this one response, so null can stand
        // as the request below.
        HttpStackAdapter adapter = new HttpStackAdapter((request, headers) -> apache);

        HttpResponse back = adapter.performRequest(null, Collections.emptyMap());
        assertEquals(404, back.getStatusLine().getStatusCode());
        assertEquals("1", back.getFirstHeader("X-A").getValue());
        assertEquals("2", back.getAllHeaders()[1].getValue());
        assertEquals(4, back.getEntity().getContentLength());
        assertArrayEquals("body".getBytes(StandardCharsets.UTF_8), back.getEntity().getContent().readAllBytes());

        // Without an entity, executeRequest reports null content and length -1, and performRequest
        // gives back no entity.
        apache.setEntity(null);
        HttpResponseWrapper empty = adapter.executeRequest(null, Collections.emptyMap());
        assertNull(empty.content);
        assertEquals(-1, empty.contentLength);
        assertNull(adapter.performRequest(null, Collections.emptyMap()).getEntity());

        // 3 000 000 000 exceeds Integer.MAX_VALUE (2 147 483 647), so the body cannot be held in
        // an int-sized array and IOException is expected.
        entity.setContentLength(3_000_000_000L);
        apache.setEntity(entity);
        try {
            adapter.executeRequest(null, Collections.emptyMap());
            fail("a body longer than an int was accepted");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
    }
}
