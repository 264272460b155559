package ads;

import android.os.IInterface;

/**
 * Binder provider of the correlation id shared by the requests of one page.
 */
public interface RequestCorrelator extends IInterface {
}
