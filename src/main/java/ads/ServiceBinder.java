/*
 * ServiceConnection that hands each bound IBinder to a blocking queue, so another thread can wait
 * for the connection by taking from it.
 */
package ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinder implements ServiceConnection {
  public boolean connected = false;
  public final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();
  
  @Override public final void onServiceConnected(ComponentName className, IBinder service) {
    // The queue is unbounded, so add never blocks; each reconnect enqueues another binder.
    binderQueue.add(service);
  }

  /**
   * Disconnection leaves any queued binders in place.
   */
  @Override public final void onServiceDisconnected(ComponentName arg0) {
  }
}
