/*
 * Binder interface whose one call turns a wrapped object into an overlay binder.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

public interface AdOverlayCreator2 extends IInterface {
    IBinder createOverlay(ObjectWrapper objectWrapper);
}
