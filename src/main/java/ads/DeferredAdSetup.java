/*
 * Finishes the engine's click wiring after NativeAdViewHelper.attachView posts it. Under the
 * helper's lock, it takes the view for the first of NativeAdViewHelper.assetIds present in
 * assetViews. If that view is a FrameLayout, a NativeClickForwarder is registered on it; otherwise
 * the engine is reset.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

final class DeferredAdSetup implements Runnable {
  private final NativeAdViewHelper owner;
  private final NativeEngine engine;

  DeferredAdSetup(NativeAdViewHelper owner, NativeEngine engine) {
    this.owner = owner;
    this.engine = engine;
  }

  @Override
  public final void run() {
    synchronized (owner.lock) {
      View mediaView = null;
      for (String assetName : NativeAdViewHelper.assetIds) {
        WeakReference<View> assetLookup = owner.assetViews.get(assetName);
        // The first key present wins even if its view was collected; that null view then fails the
        // FrameLayout check and resets the engine.
        if (assetLookup != null) {
          mediaView = assetLookup.get();
          break;
        }
      }
      if (!(mediaView instanceof FrameLayout)) {
        engine.reset();
        return;
      }
      NativeClickForwarder forwarder = new NativeClickForwarder(owner, mediaView);
      // Deferred engines take the forwarder through their own registration call.
      if (engine instanceof DeferredNativeEngine) {
        engine.registerDeferredClickListener(mediaView, forwarder);
      } else {
        engine.registerClickListener(mediaView, forwarder);
      }
    }
  }
}
