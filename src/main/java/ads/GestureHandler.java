package ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click-signal helper of an ad: counts the touches on the ad view and keeps the last press, and
 * appends them as the "ms" parameter to click URLs of the ad servers.
 */
final class GestureHandler {
  private static final String[] CLICK_HOSTS = {".doubleclick.net", ".googleadservices.com"};
  private static final String[] CLICK_PATHS = {"/aclk", "/pcs/click"};

  final ContainerDelegate tracker;
  private int touchCount;
  private float lastX;
  private float lastY;
  private long lastDownTime;

  GestureHandler(ContainerDelegate tracker) {
    this.tracker = tracker;
  }

  /** Records a touch on the ad view; a press also keeps its position and time. */
  final synchronized void handleTouch(MotionEvent event) {
    touchCount++;
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      lastX = event.getX();
      lastY = event.getY();
      lastDownTime = event.getEventTime();
    }
  }

  /** Whether the URL is an ad click URL, on an ad server host and click path. */
  final boolean needsParams(Uri uri) {
    String host = uri.getHost();
    String path = uri.getPath();
    if (host == null || path == null) {
      return false;
    }
    for (String clickHost : CLICK_HOSTS) {
      if (host.endsWith(clickHost)) {
        for (String clickPath : CLICK_PATHS) {
          if (path.contains(clickPath)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Returns the URL with the click signals as its "ms" parameter. Signals need a view: the given
   * one, else the one the tracker saw on screen. A URL that already has "ms" or no view to measure
   * throws.
   */
  final Uri appendParams(Uri uri, Context context, View view, Activity activity)
      throws UrlParamException {
    if (uri.getQueryParameter("ms") != null) {
      throw new UrlParamException("Query parameter already exists: ms");
    }
    View source = view != null ? view : tracker == null ? null : tracker.getVisibleView();
    if (source == null) {
      throw new UrlParamException("No view to measure the click signals on.");
    }
    return uri.buildUpon().appendQueryParameter("ms", getSignals(source)).build();
  }

  /** The touch count, last press and the view's screen position and size, comma-separated. */
  final String getSignals(View source) {
    int[] location = new int[2];
    source.getLocationOnScreen(location);
    synchronized (this) {
      return touchCount + "," + (int) lastX + "," + (int) lastY + "," + lastDownTime + ","
          + location[0] + "," + location[1] + "," + source.getWidth() + "," + source.getHeight();
    }
  }
}
