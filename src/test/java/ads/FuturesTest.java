/*
 * Exercises the SDK's future types on their own. A BlockingFuture keeps only its first outcome and
 * runs each listener once, whether it was added before or after completion, and failure and cancel
 * surface through get. A wrapped executor reports results and failures and interrupts a running
 * task on cancel, a ResultHolder calls one side of each listener pair, and fetching the
 * advertising id completes with null when no service host is present.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Futures and result holders: success, failure and cancel, with their listeners. (AdLog needs Android.) */
@RunWith(RobolectricTestRunner.class)
public class FuturesTest {

    @Test
    public void blockingFutureSetRunsListenersOnceAndKeepsTheFirstOutcome() throws Exception {
        BlockingFuture<String> future = new BlockingFuture<>();
        List<String> runs = new ArrayList<>();
        future.addListener(() -> runs.add("before"), AdExecutorServices.DIRECT_EXECUTOR);
        try {
            // A 1 ms timed get on a pending future must time out rather than return.
            future.get(1, TimeUnit.MILLISECONDS);
            fail("pending future returned");
        } catch (TimeoutException expected) {
        }
        assertTrue(future.set("value"));
        future.addListener(() -> runs.add("after"), AdExecutorServices.DIRECT_EXECUTOR);
        // Only the first completion counts: a later set, setException or cancel each return false
        // and leave the value in place.
        assertFalse(future.set("other"));
        assertFalse(future.setException(new Exception()));
        assertFalse(future.cancel(true));
        assertEquals("value", future.get());
        assertFalse(future.isCancelled());
        // Both listeners ran once, in the order they were added, one before completion and one
        // after.
        assertEquals(List.of("before", "after"), runs);
    }

    @Test
    public void blockingFutureFailureAndCancelRunListenersAndSurfaceInGet() throws Exception {
        BlockingFuture<String> failed = new BlockingFuture<>();
        // The count of 2 is one listener on the failed future and one on the cancelled future;
        // reaching 0 shows that both ran.
        CountDownLatch ran = new CountDownLatch(2);
        failed.addListener(ran::countDown, AdExecutorServices.DIRECT_EXECUTOR);
        Exception cause = new Exception("boom");
        failed.setException(cause);
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            // get wraps the very exception instance that was stored as the cause of the
            // ExecutionException.
            assertSame(cause, e.getCause());
        }

        BlockingFuture<String> cancelled = new BlockingFuture<>();
        cancelled.addListener(ran::countDown, AdExecutorServices.DIRECT_EXECUTOR);
        assertTrue(cancelled.cancel(false));
        assertTrue(cancelled.isCancelled() && cancelled.isDone());
        // After a cancel the future is complete, so a later set is refused.
        assertFalse(cancelled.set("late"));
        try {
            cancelled.get();
            fail();
        } catch (CancellationException expected) {
        }
        assertEquals(0, ran.getCount());
    }

    @Test
    public void wrappedExecutorCompletesFailsAndInterruptsOnCancel() throws Exception {
        // A single worker thread; shutdownNow in the finally block stops it even when an assertion
        // fails.
        AdExecutorService service = AdExecutorServices.wrap(Executors.newSingleThreadExecutor());
        try {
            assertEquals("done", service.submit(() -> "done").get(5, TimeUnit.SECONDS));
            IllegalStateException cause = new IllegalStateException();
            try {
                service.submit(() -> { throw cause; }).get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertSame(cause, e.getCause());
            }
            // Waiting on started ensures the task is already sleeping, so cancel(true) has to
            // interrupt a running task rather than drop a queued one.
            CountDownLatch started = new CountDownLatch(1);
            CountDownLatch interrupted = new CountDownLatch(1);
            AdFuture<?> running = service.submit(() -> {
                started.countDown();
                try {
                    Thread.sleep(10_000);
                } catch (InterruptedException e) {
                    interrupted.countDown();
                }
            });
            assertTrue(started.await(5, TimeUnit.SECONDS));
            assertTrue(running.cancel(true));
            assertTrue(interrupted.await(5, TimeUnit.SECONDS));
            assertTrue(running.isCancelled());
        } finally {
            service.shutdownNow();
        }
    }

    @Test
    public void resultHolderCallsExactlyOneSideOncePerPair() {
        List<String> calls = new ArrayList<>();
        ResultHolder<String> holder = new ResultHolder<>();
        // The early pair is attached before set and the late pair after it. The second set and the
        // setException are ignored, so each pair hears only the value.
        holder.listen(value -> calls.add("early " + value), () -> calls.add("early failure"));
        holder.set("v");
        holder.set("ignored");
        holder.setException(new Exception());
        holder.listen(value -> calls.add("late " + value), () -> calls.add("late failure"));
        assertEquals(List.of("early v", "late v"), calls);

        calls.clear();
        ResultHolder<String> failing = new ResultHolder<>();
        failing.listen(value -> calls.add("early " + value), () -> calls.add("early failure"));
        // The failure side takes no argument, so only the fact of failure is recorded.
        failing.setException(new Exception());
        failing.set("ignored");
        failing.listen(value -> calls.add("late " + value), () -> calls.add("late failure"));
        assertEquals(List.of("early failure", "late failure"), calls);
    }

    @Test
    public void adIdFetchCompletesWithoutAnIdWhereTheServiceHostIsMissing() throws Exception {
        AdFuture<AdvertisingIdProvider.AdvertisingIdInfo> future =
                new AdIdFetcher().fetchAdId(RuntimeEnvironment.getApplication());
        // Without a service host, the future is already done when it is returned and holds null
        // rather than an exception.
        assertTrue(future.isDone());
        assertNull(future.get());
    }
}
