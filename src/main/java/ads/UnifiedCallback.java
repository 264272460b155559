package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot told when a unified native ad has loaded.
 */
public interface UnifiedCallback extends IInterface {
}
