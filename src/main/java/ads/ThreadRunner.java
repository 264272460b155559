package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs work on the main thread and waits for its result: at once when already on the main
 * thread, else posted to the main looper while the calling thread blocks.
 */
@KeepAnnotation
public final class ThreadRunner {

    private ThreadRunner() {}

    /**
     * Runs the task on the main thread and returns its result; what the task throws is thrown
     * here.
     */
    public static <T> T runBlocking(Callable<T> task) throws Exception {
        return runOn(Looper.getMainLooper(), task);
    }

    /**
     * Runs the task on the context's main thread; a failure is logged and reported as false.
     */
    public static Boolean runOnMainThread(Context context, Callable<Boolean> task) {
        try {
            return runOn(context.getMainLooper(), task);
        } catch (Exception e) {
            AdLog.error("Could not run the task on the main thread.", e);
            return false;
        }
    }

    private static <T> T runOn(Looper looper, Callable<T> task) throws Exception {
        if (Looper.myLooper() == looper) {
            return task.call();
        }
        FutureTask<T> futureTask = new FutureTask<T>(task);
        new Handler(looper).post(futureTask);
        try {
            return futureTask.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }
}
