package ads;

import android.view.View;

/**
 * Takes the clicks and touches of the views of a native ad.
 */
interface TouchClickListener extends View.OnClickListener, View.OnTouchListener {
}
