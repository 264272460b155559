package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot told when a custom rendered ad has loaded.
 */
public interface NativeCallback extends IInterface {
}
