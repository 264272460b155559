package ads;

import android.content.Context;

/**
 * Gives the application context native ads are built in.
 */
final class ContextInfoProvider {
    final Context context;

    ContextInfoProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
