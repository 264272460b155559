package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot told when a native app install ad has loaded.
 */
public interface InstallCallback extends IInterface {
}
