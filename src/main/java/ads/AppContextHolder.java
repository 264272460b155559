/*
 * Keeps one Android context, which is fixed by the first init call.
 */
package ads;

import android.content.Context;

@KeepAnnotation
public final class AppContextHolder {
    private Context context;

    public final void init(Context context) {
        // Later calls return here, so the first context passed in wins.
        if (this.context != null) {
            return;
        }
        // Prefers the application context and falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
