package ads;

import android.os.IInterface;

/**
 * Binder listener for the images an ad loads.
 */
public interface ImageListener extends IInterface {
}
