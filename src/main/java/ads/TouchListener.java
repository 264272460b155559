package ads;

import android.view.MotionEvent;

/**
 * Takes the clicks and touches seen on an ad view.
 */
interface TouchListener {

  void handleClick();

  void handleTouch(MotionEvent motionEvent);
}
