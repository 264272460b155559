/*
 * Click handler that marks the navigation handler as opted out, then notifies the holder's click
 * listener if one is set.
 */
package ads;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    private final AdEventHolder listener;
    private final NavigationHandler clicked;

    @Override
    public final void onClick(View view) {
        // The flag is set even when no click listener is present.
        this.clicked.optedOut = true;
        if (this.listener.clickListener != null) {
            this.listener.clickListener.onAdClicked();
        }
    }

    ClickListener(AdEventHolder adEventHolder, NavigationHandler handler) {
        this.listener = adEventHolder;
        this.clicked = handler;
    }
}
