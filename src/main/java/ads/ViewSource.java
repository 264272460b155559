package ads;

import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Gives access to a view, its parent source and its attach state.
 */
@ParametersAreNonnullByDefault
public interface ViewSource {

  View getView();

  ViewSource getParent();

  boolean isAttached();
}
