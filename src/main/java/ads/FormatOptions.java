package ads;

import android.os.IInterface;

/**
 * Binder holder of the options of an ad slot's native formats.
 */
public interface FormatOptions extends IInterface {
}
