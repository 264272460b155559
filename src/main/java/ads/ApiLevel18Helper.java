/*
 * Adds an API level 18 attachment check: a view counts as attached if the parent check says so or
 * it has a window id.
 */
package ads;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(18)
public class ApiLevel18Helper extends WindowCompatBase
{
    @Override
    public boolean isViewAttached(View view)
    {
        return super.isViewAttached(view) || (view.getWindowId() != null);
    }
    
    @Override
    public final int getApiLevel()
    {
        return 14;
    }
}
