/*
 * Bridges a web view event to the controller: each event's "asset" argument is passed with the
 * fixed output container to handleAsset.
 */
package ads;

import java.util.Map;

final class AssetListener implements JsEventListener<Object> {
  private final AdWebViewController parent;
  private final AssetContainer output;

  AssetListener(AdWebViewController parent, AssetContainer output) {
    this.parent = parent;
    this.output = output;
  }

  @Override
  public final void onEvent(Object ad, Map<String, String> args) {
    this.parent.handleAsset(this.output, args.get("asset"));
  }
}
