package ads;

import android.os.IInterface;

/**
 * Binder holder of an ad slot's video settings.
 */
public interface MediaSettings extends IInterface {
}
