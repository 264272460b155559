package ads;

import android.content.Context;

/**
 * Context information handed to a native ad fetch; the fetch reads none of it.
 */
final class ContextInfoProvider {
    ContextInfoProvider(Context context) {
    }
}
