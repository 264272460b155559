package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id and the limit-ad-tracking setting from the service host. Blocks, so it
 * must not run on the main thread.
 */
final class AdvertisingIdProvider {
    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private static final long BIND_TIMEOUT_SECONDS = 10L;

    /** The advertising id and whether the user limited ad tracking. */
    static final class AdvertisingIdInfo {
        final String id;
        final boolean limitAdTracking;

        AdvertisingIdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }

    private AdvertisingIdProvider() {
    }

    static AdvertisingIdInfo getAdvertisingIdInfo(Context context)
            throws IOException, ConfigLoadException, ConfigCheckException {
        if (!AdIdUtils.canFetchAdId(context)) {
            throw new ConfigLoadException("The advertising id service host is not installed.");
        }
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SERVICE_ACTION).setPackage(AdIdUtils.HOST_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new ConfigCheckException("The advertising id service could not be bound.");
        }
        try {
            IBinder binder = binders.poll(BIND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("Timed out connecting to the advertising id service.");
            }
            String id = readString(binder, 1);
            boolean limitAdTracking = readLimitAdTracking(binder);
            return new AdvertisingIdInfo(id, limitAdTracking);
        } catch (InterruptedException e) {
            throw new IOException("Interrupted while connecting to the advertising id service.", e);
        } catch (RemoteException e) {
            throw new IOException("Remote exception reading the advertising id.", e);
        } finally {
            context.unbindService(connection);
        }
    }

    private static String readString(IBinder binder, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static boolean readLimitAdTracking(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            binder.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
