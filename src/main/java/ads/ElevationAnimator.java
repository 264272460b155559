/*
 * Gives a view state-driven elevation: zero while it is enabled, collapsible and not collapsed,
 * the given elevation while it is otherwise enabled, and zero at once when it is disabled.
 */
package ads;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

public final class ElevationAnimator {
    private static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void setElevation(View v, float elevation) {
        int duration = v.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // States are checked in order and the first match wins, so this more specific state must
        // come before the plain enabled one; the empty set at the end matches any state.
        stateListAnimator.addState(new int[]{android.R.attr.enabled, R.attr.state_collapsible, -R.attr.state_collapsed},
                ObjectAnimator.ofFloat(v, "elevation", new float[]{0.0f}).setDuration(duration));
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(v, "elevation", new float[]{elevation}).setDuration(duration));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(v, "elevation", new float[]{0.0f}).setDuration(0));
        v.setStateListAnimator(stateListAnimator);
    }
}
