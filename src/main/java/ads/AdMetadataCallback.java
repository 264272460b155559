package ads;

import android.os.IInterface;

/**
 * Binder listener of an ad slot told when the ad's metadata changes.
 */
public interface AdMetadataCallback extends IInterface {
}
