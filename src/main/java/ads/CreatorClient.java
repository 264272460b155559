package ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;

/**
 * Loads a named creator class from Google Play services' package and turns its binder into the
 * creator interface; gives null when Google Play services or the class is absent.
 */
public abstract class CreatorClient {
    private final String className;
    private Object creator;

    protected CreatorClient(String className) {
        this.className = className;
    }

    protected abstract Object asInterface(IBinder iBinder);

    /**
     * Loads the creator once and keeps it; a failed load is retried on the next call.
     */
    protected final synchronized Object getCreator(Context context) {
        if (creator == null) {
            try {
                Context remoteContext = context.createPackageContext("com.google.android.gms", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
                creator = asInterface((IBinder) remoteContext.getClassLoader().loadClass(className).newInstance());
            } catch (PackageManager.NameNotFoundException | ReflectiveOperationException | ClassCastException e) {
                AdLog.logWarning("Could not load creator " + className + " from Google Play services.", e);
            }
        }
        return creator;
    }
}
