/*
 * Collapses a resized ad when the close button is clicked and broadcasts the closure.
 */
package ads;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {
    private final AdResizer resizer;

    public CloseButtonListener(AdResizer resizer) {
        this.resizer = resizer;
    }

    public final void onClick(View v) {
        this.resizer.unresize(true);
    }
}
