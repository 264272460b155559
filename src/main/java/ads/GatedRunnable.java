package ads;

/** Runs the wrapped action unless the config is opted out. */
final class GatedRunnable implements CompletionListener {
  private final AdRequestConfig config;
  private final Runnable action;

  /** Creates a new GatedRunnable with the given action. */
  GatedRunnable(AdRequestConfig config, Runnable action) {
    this.config = config;
    this.action = action;
  }

  @Override public final void onViewDrawn() {
    AdRequestConfig config = this.config;
    Runnable action = this.action;
    // Nothing runs and nothing is initialized when the config is opted out; otherwise globals are
    // set up before the action is posted to the main thread.
    if (!config.isOptedOut) {
      AdGlobals.ensureInitialized();
      ActivityUtil.runOnMainThread(action);
    }
  }
}
