/*
 * ImageButton that remembers the last visibility requested through setVisibility, kept apart from
 * visibility changed internally.
 */
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    private int userVisibility;

    public VisibilityImageButton(Context context) {
        this(context, null);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.userVisibility = getVisibility();
    }

    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }

    /**
     * Passing false changes what is shown without touching userVisibility, so a subclass can hide
     * the button temporarily and still report what callers asked for.
     */
    protected final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }
}
