package ads;

import android.os.IInterface;

/**
 * Binder listener of a native ad loader for clicks the publisher renders itself; the builder only
 * stores it for the engine.
 */
public interface OnClickListener extends IInterface {
}
