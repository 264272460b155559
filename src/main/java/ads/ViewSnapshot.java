/*
 * Record of one visibility check: the time, screen and attach state, window visibility, the root,
 * location, global, local and hit rects, the density and the overall result. ActiveViewUnit2
 * builds it with the rects already converted to dp. Only visible can be read from outside the
 * class.
 */
package ads;

import android.graphics.Rect;

public final class ViewSnapshot {

  public final boolean visible;
  private final boolean attachedToWindow;
  private final boolean globalVisible;
  private final boolean localVisible;
  private final boolean screenOn;
  private final int windowVisibility;
  private final long timestampMs;
  private final Rect globalRect;
  private final Rect hitRect;
  private final Rect localRect;
  private final Rect locationRect;
  private final Rect rootRect;
  private final float density;

  public ViewSnapshot(long timestampMs,
      boolean screenOn, boolean attachedToWindow, int windowVisibility,
      Rect rootRect, Rect absoluteScreenPosition,
      Rect globalRect, boolean globalVisible, Rect localRect, boolean localVisible,
      Rect hitRect, float density, boolean visible) {
    this.timestampMs = timestampMs;
    this.screenOn = screenOn;
    this.attachedToWindow = attachedToWindow;
    this.windowVisibility = windowVisibility;
    // The rects are kept by reference, not copied.
    this.rootRect = rootRect;
    this.globalRect = globalRect;
    this.localRect = localRect;
    this.globalVisible = globalVisible;
    this.hitRect = hitRect;
    this.localVisible = localVisible;
    this.locationRect = absoluteScreenPosition;
    this.density = density;
    this.visible = visible;
  }
}
