package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot told when a native content ad has loaded.
 */
public interface ContentCallback extends IInterface {
}
