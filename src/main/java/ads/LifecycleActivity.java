/*
 * Activity that exposes a LifecycleTracker as its lifecycle and attaches LifecycleReporter to
 * itself in onCreate.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleActivity extends Activity implements LifecycleProvider {
  private TemplateMap<Class<? extends Object>, Object> componentStore
      = new TemplateMap<Class<? extends Object>, Object>();

  private LifecycleTracker registry = new LifecycleTracker(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LifecycleReporter.attach(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The tracker moves to CREATED before the framework saves the instance state.
    registry.state = ComponentLifecycle.State.CREATED;
    super.onSaveInstanceState(outState);
  }

  @Override
  public ComponentLifecycle getLifecycle() {
    return registry;
  }
}
