package ads;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Binder interface of the remote HTTP assets cache service.
 */
public interface HttpAssetsCacheInterface extends IInterface {
  /**
   * Returns a file descriptor from which the service's response to
   * {@code httpRequest} is read.
   */
  public ParcelFileDescriptor getFileDescriptor(StringMapParcelable httpRequest)
      throws RemoteException;
}
