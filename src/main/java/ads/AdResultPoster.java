/*
 * Hands the loader's result to its listener, then starts any stored session once and clears the
 * field so a later run skips it.
 */
package ads;

final class AdResultPoster implements Runnable {
  private final AdRequestParams adResponse;
  private final SdkLessAdLoader adLoader;

  AdResultPoster(SdkLessAdLoader loader, AdRequestParams response) {
    this.adLoader = loader;
    this.adResponse = response;
  }

  @Override
  public final void run() {
    ( this.adLoader).listener.onResponse(this.adResponse);
    if (( this.adLoader).loadingTask != null) {
      ( this.adLoader).loadingTask.start();
      ( this.adLoader).loadingTask = null;
    }
  }
}
