/*
 * Keeps one process-wide supervisor that binds and unbinds service connections. getInstance
 * creates it lazily under a lock. bindService turns a refused binding into false, and
 * unbindService logs and ignores a connection that was not bound.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds and unbinds the clients' service connections, through the application context.
 */
final class ClientSupervisor {
    private static final Object instanceLock = new Object();
    private static ClientSupervisor instance;

    private final Context context;

    private ClientSupervisor(Context context) {
        this.context = context;
    }

    static ClientSupervisor getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                // The application context is stored, so the singleton does not hold an activity
                // alive; only the first caller's context is used.
                instance = new ClientSupervisor(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Binds to the service started by the action in the package; false if it cannot be bound. */
    final boolean bindService(String packageName, String action, int flags,
            ServiceConnection connection) {
        Intent intent = new Intent(action).setPackage(packageName);
        try {
            return context.bindService(intent, connection, flags);
        } catch (SecurityException e) {
            AdLog.warn("Not allowed to bind to " + packageName + " on " + action, e);
            return false;
        }
    }

    final void unbindService(String packageName, String action, int flags,
            ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            AdLog.warn("Connection was not bound: " + packageName + " on " + action, e);
        }
    }
}
