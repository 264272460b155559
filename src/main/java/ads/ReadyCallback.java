/*
 * Callback with a single method. EngineLoadTimer implements it to schedule its load timeout.
 */
package ads;

public interface ReadyCallback {

  void onReady();
}
