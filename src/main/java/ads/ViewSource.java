package ads;

import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Gives access to a view, its parent source and whether the view or its ad is gone.
 */
@ParametersAreNonnullByDefault
public interface ViewSource {

  View getView();

  ViewSource getParent();

  boolean isGone();
}
