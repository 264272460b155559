package ads;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;

/**
 * The context an ad web view is built on. Its base can be swapped when the view moves to another
 * activity; the activity (or null) and the application context follow each swap.
 */
final class AdContext extends MutableContextWrapper {
  Activity activity;
  Context appContext;
  Context baseContext;

  AdContext(Context context) {
    super(context);
    setBaseContext(context);
  }

  @Override
  public final void setBaseContext(Context base) {
    baseContext = base;
    appContext = base.getApplicationContext();
    activity = base instanceof Activity ? (Activity) base : null;
    super.setBaseContext(base);
  }
}
