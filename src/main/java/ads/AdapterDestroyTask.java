/*
 * When run, destroys the adapter held by a failed mediation result; a RemoteException from destroy
 * is logged as a warning instead of propagating.
 */
package ads;

import android.os.RemoteException;

final class AdapterDestroyTask implements Runnable {

  private final MediationResult result;

  AdapterDestroyTask(MediationResult result) {
    this.result = result;
  }

  @Override
  public final void run() {
    try {
      result.adapter.destroy();
    } catch (RemoteException e) {
      AdLog.warn("Could not destroy mediation adapter.", e);
    }
  }
}
