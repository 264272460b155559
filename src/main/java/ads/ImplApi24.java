package ads;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Typeface creation on API 24, used only where the platform reads font files.
 */
@TargetApi(24)
class ImplApi24 extends ImplApi21 {

    static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
