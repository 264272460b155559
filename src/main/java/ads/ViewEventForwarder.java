/*
 * Adapts TouchListener callbacks to a TouchClickListener: clicks are passed on with the stored
 * view, and touches with a null view and the original motion event.
 */
package ads;

import android.view.MotionEvent;
import android.view.View;

final class ViewEventForwarder
  implements TouchListener
{
  private final TouchClickListener listener;
  private final View view;

  ViewEventForwarder(TouchClickListener listener, View view)
  {
    this.listener = listener;
    this.view = view;
  }

  @Override
  public final void handleClick()
  {
    this.listener.onClick(this.view);
  }

  @Override
  public final void handleTouch(MotionEvent motionEvent)
  {
    this.listener.onTouch(null, motionEvent);
  }
}
