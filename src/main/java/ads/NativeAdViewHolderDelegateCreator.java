package ads;

import android.os.IInterface;

/**
 * Remote creator of the delegate behind a native ad view holder.
 */
public interface NativeAdViewHolderDelegateCreator extends IInterface {
}
