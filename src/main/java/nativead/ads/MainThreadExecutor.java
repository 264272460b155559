/*
 * Runs each submitted task by posting it to the given Handler, so it runs on that Handler's
 * thread.
 */
package ads;

import android.os.Handler;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    private final Handler handler;

    MainThreadExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
