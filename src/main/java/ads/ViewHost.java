package ads;

import android.view.View;

/**
 * Something shown through a view.
 */
public interface ViewHost {

    View getView();
}
