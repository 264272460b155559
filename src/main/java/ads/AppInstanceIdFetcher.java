/*
 * Runs as a Callable that asks the analytics proxy for the app instance id, using the worker and
 * context fixed at construction, and returns the reply cast to String.
 */
package ads;

import android.content.Context;

import java.util.concurrent.Callable;

final class AppInstanceIdFetcher implements Callable {
  private final AnalyticsProxy worker;
  private final Context context;

  @Override
  public final Object call() {
    // Fetch the app instance id through the analytics proxy
    String id = (String) worker.invoke("getAppInstanceId", context);
    return id;
  }

  AppInstanceIdFetcher(AnalyticsProxy worker, Context context) {
    this.worker = worker;
    this.context = context;
  }
}
