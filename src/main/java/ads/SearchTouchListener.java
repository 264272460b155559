/*
 * Passes each touch on the ad WebView to the owner's urlProcessor when one exists.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

/** Forwards touch events to the URL processor. */
final class SearchTouchListener implements View.OnTouchListener {

  private final SearchAdView owner;

  SearchTouchListener(SearchAdView owner) {
    this.owner = owner;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (owner.urlProcessor != null) {
      owner.urlProcessor.handleTouch(event);
    }
    // Returning false leaves the event for the WebView's own handling.
    return false;
  }
}
