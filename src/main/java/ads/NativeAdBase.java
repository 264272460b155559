package ads;

import android.os.Bundle;
import android.view.View;

/**
 * Common state for native ads: shown and disposed flags can only be set, never cleared, by this
 * class.
 */
@KeepAnnotation public class NativeAdBase {
  public VideoController image;
  
  public View mediaView;

  public boolean isVideo;
  
  protected View overlayView;
  protected boolean shown;

  protected boolean disposed;
  /**
   * Extras is created with the object, so getExtras never returns null unless a subclass replaces
   * it.
   */
  protected Bundle extras = new Bundle();

  @Deprecated public void attachView(View clientView) {}

  public final View getOverlayView() {
    return overlayView;
  }

  public final boolean isShown() {
    return shown;
  }

  public final Bundle getExtras() {
    return extras;
  }

  public final void dispose() {
    disposed = true;
  }

  public final boolean isDisposed() {
    return disposed;
  }

  public final void markShown() {
    shown = true;
  }
}
