package ads;

import android.os.IInterface;

/**
 * Remote creator of the delegate behind a native ad view.
 */
public interface NativeAdViewDelegateCreator extends IInterface {
}
