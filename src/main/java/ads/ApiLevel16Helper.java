/*
 * Provides the API level 16 versions of the view background, layout listener and WebView settings
 * helpers on top of ApiLevel14Util, so callers keep calling the same methods while the newer
 * framework calls run underneath.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

@TargetApi(16)
public class ApiLevel16Helper extends ApiLevel14Util
{
    @Override
    public final void setViewBackground(View view, Drawable drawable)
    {
        view.setBackground(drawable);
    }
    
    @Override
    public final void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener)
    {
        observer.removeOnGlobalLayoutListener(listener);
    }

    @Override
    public boolean configureWebSettings(Context context, WebSettings settings)
    {
        super.configureWebSettings(context, settings);
        // The parent's setup runs first, then file URLs lose both file and universal access, and
        // the method always reports success.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        return true;
    }
}
