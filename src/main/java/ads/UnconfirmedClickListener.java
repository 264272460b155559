package ads;

import android.os.IInterface;

/**
 * Binder listener told of a click on a unified native ad that waits for confirmation, and of its
 * cancellation.
 */
public interface UnconfirmedClickListener extends IInterface {
}
