package ads;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for an adapter creator. This is used to create mediation adapters.
 */
public interface AdapterCreator extends IInterface {
  /**
   * Transaction codes used by the stub and proxy: 1 createAdapter, 2 supportsAdapter, 3
   * getVersionInfo.
   */
  VersionInfo getVersionInfo(String namespace) throws RemoteException;

  /**
   * Unlike its siblings, this method declares no RemoteException.
   */
  boolean supportsAdapter(String namespace);

  MediationAdapter createAdapter(String namespace) throws RemoteException;
}
