/*
 * Handler whose dispatchMessage logs any Throwable under the error reporter's tag and rethrows it.
 * Its handleMessage instead reports an Exception to the error reporter and swallows it.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * {@link Handler} that reports errors thrown while dispatching or handling messages.
 */
@KeepAnnotation
public final class AdMobHandler extends Handler {

  public AdMobHandler(Looper looper) {
    super(looper);
  }

  @Override
  public final void dispatchMessage(Message message) {
    try {
      super.dispatchMessage(message);
    } catch (Throwable throwable) {
      AdGlobals.ensureInitialized();
      ActivityUtil.logError(AdGlobals.getErrorReporter().tag, throwable);
      // Rethrown so the failure still reaches the looper after it has been logged.
      throw throwable;
    }
  }

  @Override
  public final void handleMessage(Message message) {
    try {
      super.handleMessage(message);
    } catch (Exception exception) {
      AdGlobals.getErrorReporter()
          .report(exception, "AdMobHandler.handleMessage");
    }
  }
}
