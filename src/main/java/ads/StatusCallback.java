package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot for its purchase status.
 */
public interface StatusCallback extends IInterface {
}
