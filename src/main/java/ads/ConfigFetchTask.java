/*
 * Run on the handler, it gets a session from the shared engine manager, stores it on the loader,
 * and listens with callbacks that read this task's request JSON and id.
 */
package ads;

import org.json.JSONObject;

final class ConfigFetchTask implements Runnable {
   final JSONObject requestJson;

  final String requestId;
  private final SdkLessAdLoader loader;

  ConfigFetchTask(SdkLessAdLoader loader, JSONObject requestJson, String requestId) {
    this.loader = loader;
    this.requestJson = requestJson;
    this.requestId = requestId;
  }

  @Override
  public final void run() {
    this.loader.loadingTask = SdkLessAdLoader.adLoaderFactory.getEngine();
    this.loader.loadingTask.listen(new AdapterCallback(this), new ErrorCallback(this));
  }
}
