/*
 * Uses API level 19 calls: attachment is read straight from the view, and new layout params match
 * the parent in both width and height.
 */
package ads;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class ApiLevel19Helper extends ApiLevel18Helper
{
    @Override
    public final ViewGroup.LayoutParams createLayoutParams()
    {
        return new ViewGroup.LayoutParams(-1, -1);
    }
    
    @Override
    public final boolean isViewAttached(View view)
    {
        return view.isAttachedToWindow();
    }
}
