package ads;

import android.os.Handler;

/** Wraps a Handler so that pending callbacks can be cancelled. */
public final class HandlerWrapper {
  final Handler handler;

  public HandlerWrapper(Handler handler) {
    this.handler = handler;
  }

  public final void cancelTask(Runnable runnable) {
    // Removes only pending posts of this exact Runnable; a run already started is not stopped.
    handler.removeCallbacks(runnable);
  }
}
