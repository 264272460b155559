/*
 * Touch listener handed to the engine for the media view, routing events back into
 * NativeAdViewHelper. handleTouch feeds onTouch, which records coordinates. handleClick calls
 * onClick with the media view, but only when a click asset is registered under one of assetIds.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

final class NativeClickForwarder implements TouchListener {
  private final NativeAdViewHelper owner;
  private final View view;

  NativeClickForwarder(NativeAdViewHelper owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final void handleClick() {
    boolean clickRegistered = false;
    // Only key presence is checked, so a click asset whose view was collected still counts.
    for (String assetName : NativeAdViewHelper.assetIds) {
      WeakReference<View> assetLookup = owner.clickAssets.get(assetName);
      if (assetLookup != null) {
        clickRegistered = true;
        break;
      }
    }
    if (!clickRegistered) {
      for (String assetName : NativeAdViewHelper.assetIds) {
        WeakReference<View> assetLookup = owner.customAssets.get(assetName);
        if (assetLookup != null) {
          break;
        }
      }
    }
    if (clickRegistered) {
      owner.onClick(view);
    }
  }

  @Override
  public final void handleTouch(MotionEvent motionEvent) {
    // onTouch ignores its view argument, so null is passed.
    owner.onTouch(null, motionEvent);
  }
}
