package ads;

import android.annotation.TargetApi;

/**
 * Typeface creation on Lollipop, which reads font files as the base level does.
 */
@TargetApi(21)
class ImplApi21 extends ImplBase {
}
