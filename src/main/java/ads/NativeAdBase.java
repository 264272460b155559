package ads;

import android.os.Bundle;
import android.view.View;

/**
 * Common state for native ads: shown and disposed flags can only be set, never cleared, by this
 * class.
 */
@KeepAnnotation public class NativeAdBase {
  public VideoController adImage;
  
  public View mediaView;

  public boolean hasAdImage;
  
  protected View overlayView;
  protected boolean shown;

  protected boolean disposed;
  /** Whether the ad records impressions and handles clicks itself instead of the SDK. */
  protected boolean overrideImpressionRecording;
  protected boolean overrideClickHandling;
  /**
   * Extras is created with the object, so getExtras never returns null unless a subclass replaces
   * it.
   */
  protected Bundle extras = new Bundle();

  @Deprecated public void attachView(View clientView) {}

  /** Called when a view of a click-handling ad is clicked; subclasses handle it. */
  public void handleClick(View view) {}

  public final boolean getOverrideImpressionRecording() {
    return overrideImpressionRecording;
  }

  public final boolean getOverrideClickHandling() {
    return overrideClickHandling;
  }

  public final View getAssetView() {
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
