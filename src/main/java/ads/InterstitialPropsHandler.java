package ads;

import java.util.Map;

/**
 * Handles the "/setInterstitialProperties" gmsg: an interstitial page switches immersive mode
 * with its "immersiveMode" parameter ("true" or "false").
 */
final class InterstitialPropsHandler implements JsEventListener<Object> {
  private final ImmersiveModeListener listener;

  InterstitialPropsHandler(ImmersiveModeListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onEvent(Object source, Map<String, String> params) {
    listener.onImmersiveModeUpdated(Boolean.parseBoolean(params.get("immersiveMode")));
  }
}
