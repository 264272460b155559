package ads;

import android.os.IInterface;

/**
 * Binder listener of a native ad loader for the ad choices view; the builder only stores it for
 * the engine.
 */
public interface AdChoicesListener extends IInterface {
}
