/*
 * Manages a bound connection to a remote service and hands out its typed interface once connected.
 * connect() checks availability, and setState then binds a ClientServiceConnection. Its callbacks
 * post messages to ClientHandler on the given looper, which runs FallbackTask, then
 * getRemoteService through the broker, then InitCallback and ServiceBinderTask, ending in state 4
 * with the interface stored. connectionState and service are shared under lock and the broker
 * under brokerLock. Each posted message carries a sequence number in arg1, so disconnect() or a
 * rebind makes older messages stale. Subclasses supply the start action, the interface descriptor
 * and the binder-to-interface conversion.
 */
package ads;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

/**
 * connectionState is 1 when unbound, 2 or 3 while binding (3 is what isReconnecting checks), 4
 * when connected with a service interface, and 5 during a suspension, when getService throws
 * DeadObjectException.
 */
public abstract class ConnectionClient<T extends IInterface> {
    public static final String[] ALLOWED_SERVICE_NAMES = new String[]{"service_esmobile", "service_googleme"};
    private static final Feature[] EMPTY_FEATURES = new Feature[0];
    /**
     * The current binding; it is replaced on each bind and cleared when state 1 unbinds it.
     */
    @GuardedBy(value="mLock")
    private ClientServiceConnection serviceConnection;
    private ServiceEndpoint remoteEndpoint;
    private final OnConnectedListener connectedListener;
    protected OnConnectionFailedListener connectionProgressCallbacks;
    private volatile ConnectionInfo connectionInfo;
    private final ConnectionListener connectionListener;
    @GuardedBy(value="mServiceBrokerLock")
    private ServiceBroker serviceBroker;
    private final Object brokerLock = new Object();
    /**
     * disconnect() increments this, and so does a rebind over a live connection; ClientHandler
     * drops any message whose arg1 differs, so callbacks from an earlier attempt do nothing.
     */
    protected AtomicInteger sequenceNumber = new AtomicInteger(0);
    private final Object lock;
    private final int serviceId;
    /**
     * recordResult writes the last status and its time; message 6 writes lastDisconnectTime and
     * lastSuspendedCause, and entering state 4 writes lastStartTime.
     */
    private int lastErrorCode;
    long lastDisconnectTime;
    int lastSuspendedCause;
    private long lastConnectTime;
    private long lastStartTime;
    private final String clientClassName;
    private final Context context;
    @GuardedBy(value="mLock")
    private T service;
    @GuardedBy(value="mLock")
    private int connectionState;
    /**
     * Set from a null-binder report (message 4) and cleared once connected; message 5 reports
     * whatever is stored here.
     */
    private ConnectionResult connectionResult;
    /**
     * Set when a null binder arrives in state 3; while it is true, message 4 does not retry
     * through state 3.
     */
    private boolean resolutionPending;
    private final Looper looper;
    private final ApiAvailability availability;
    /**
     * Holders whose listeners disconnect() clears, so that their queued messages deliver nothing.
     */
    private final ArrayList<ListenerHolder<?>> listenerHolders = new ArrayList<>();
    /**
     * Runs on the looper passed to the constructor, so every transition driven by a message
     * happens on that thread.
     */
    final Handler handler;
    private final ClientSupervisor supervisor;

    // A service interface is present exactly in the connected state (4).
    private final void setState(int state, T serviceInterface) {
        Preconditions.checkState((state == 4 ? 1 : 0) == (serviceInterface != null ? 1 : 0));
        synchronized (this.lock) {
            this.connectionState = state;
            this.service = serviceInterface;
            // State 1 unbinds and forgets the connection, 2 and 3 bind anew, 4 stamps
            // lastStartTime, and 5 only changes the stored state.
            switch (state) {
                case 1: {
                    if (this.serviceConnection == null) break;
                    this.getClientClassName();
                    this.supervisor.unbindService(this.remoteEndpoint.packageName, this.remoteEndpoint.action, this.remoteEndpoint.flags, this.serviceConnection);
                    this.serviceConnection = null;
                    break;
                }
                case 2: 
                case 3: {
                    if (this.serviceConnection != null && this.remoteEndpoint != null) {
                        String s = this.remoteEndpoint.packageName;
                        String action = this.remoteEndpoint.action;
                        Log.e("GmsClient", new StringBuilder(70 + String.valueOf(s).length() + String.valueOf(action).length()).append("Calling connect() while still connected, missing disconnect() for ").append(s).append(" on ").append(action).toString());
                        this.getClientClassName();
                        this.supervisor.unbindService(this.remoteEndpoint.packageName, this.remoteEndpoint.action, this.remoteEndpoint.flags, this.serviceConnection);
                        // Bumping the number makes messages tagged with the old number stale
                        // before the new connection is created.
                        this.sequenceNumber.incrementAndGet();
                    }
                    this.serviceConnection = new ClientServiceConnection(this.sequenceNumber.get());
                    // The endpoint is rebuilt on every bind with the subclass's action, and the
                    // supervisor binds by package, action and flags.
                    this.remoteEndpoint = new ServiceEndpoint("com.google.android.gms", this.getStartServiceAction());
                    this.getClientClassName();
                    if (this.supervisor.bindService(this.remoteEndpoint.packageName, this.remoteEndpoint.action, this.remoteEndpoint.flags, this.serviceConnection)) break;
                    String s = this.remoteEndpoint.packageName;
                    String string = this.remoteEndpoint.action;
                    Log.e("GmsClient", new StringBuilder(34 + String.valueOf(s).length() + String.valueOf(string).length()).append("unable to connect to service: ").append(s).append(" on ").append(string).toString());
                    // A failed bind is reported as status 16 through a FallbackTask, whose default
                    // branch returns to state 1 and tells the failure listener.
                    this.sendCompletionFailure(16, this.sequenceNumber.get());
                    break;
                }
                case 4: {
                    this.lastStartTime = System.currentTimeMillis();
                }
            }
            return;
        }
    }

    /**
     * Only bookkeeping; it changes no state and calls no listener.
     */
    protected final void recordResult(ConnectionResult connectionResult) {
        this.lastErrorCode = connectionResult.statusCode;
        this.lastConnectTime = System.currentTimeMillis();
    }

    /**
     * Availability is checked first. A nonzero status skips binding and posts message 3, which
     * ClientHandler turns into a ConnectionResult for ConnectionProgressCallback and from there
     * into onConnectionFailed. Status 0 moves to state 2, which binds.
     */
    public final void connect() {
        int status = ApiAvailability.isAvailable(this.context, ApiAvailability.minApkVersion);
        if (status != 0) {
            this.setState(1, null);
            this.connectionProgressCallbacks = Preconditions.checkNotNull(new ConnectionProgressCallback(), "Connection progress callbacks cannot be null.");
            this.handler.sendMessage(this.handler.obtainMessage(3, this.sequenceNumber.get(), status, null));
            return;
        }
        // Installed before setState(2) binds, since a bind failure inside setState posts a
        // FallbackTask that calls these callbacks.
        this.connectionProgressCallbacks = Preconditions.checkNotNull(new ConnectionProgressCallback(), "Connection progress callbacks cannot be null.");
        this.setState(2, null);
    }

    /**
     * State 5 throws DeadObjectException; any state other than 4 throws IllegalStateException, so
     * callers must wait for onConnected().
     */
    public final T getService() throws DeadObjectException {
        synchronized (this.lock) {
            if (this.connectionState == 5) {
                throw new DeadObjectException();
            }
            if (!this.isConnected()) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            if (this.service == null) throw new IllegalStateException(String.valueOf("Client is connected but service is null"));
            T t = this.service;
            return t;
        }
    }

    /**
     * Runs once the broker is bound. It builds a request with serviceId, this package's name and
     * an empty bundle, then asks the broker for the service; the answer returns through an
     * InitCallback tagged with the current sequence number.
     */
    public final void getRemoteService(Set<Scope> set) {
        Bundle bundle = new Bundle();
        ServiceRequest serviceRequest = new ServiceRequest(this.serviceId);
        serviceRequest.packageName = this.context.getPackageName();
        serviceRequest.extras = bundle;
        // A null set leaves scopes unset rather than making them empty.
        if (set != null) {
            serviceRequest.scopes = set.toArray(new Scope[set.size()]);
        }
        serviceRequest.extraFeatures = EMPTY_FEATURES;
        serviceRequest.optionalFeatures = EMPTY_FEATURES;
        try {
            synchronized (this.brokerLock) {
                if (this.serviceBroker != null) {
                    this.serviceBroker.getService(new InitCallback(this, this.sequenceNumber.get()), serviceRequest);
                    return;
                }
                // With no broker nothing is posted, and the client stays in its current state.
                Log.w("GmsClient", "mServiceBroker is null, client disconnected");
            }
        }
        catch (DeadObjectException deadObjectException) {
            // A dead broker is handled like a lost connection: message 6 with cause 1 suspends the
            // client and then unbinds.
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", deadObjectException);
            this.handler.sendMessage(this.handler.obtainMessage(6, this.sequenceNumber.get(), 1));
            return;
        }
        catch (SecurityException securityException) {
            throw securityException;
        }
        catch (RemoteException remoteException) {
            // Other remote or runtime failures post a ServiceBinderTask with status 8 and no
            // binder. It takes the failure branch, returning to state 1 and calling
            // onConnectionFailed.
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", remoteException);
            this.sendCallbackMessage(8, null, null, this.sequenceNumber.get());
            return;
        }
        catch (RuntimeException runtimeException) {
            Log.w("GmsClient", "IGmsServiceBroker.getService failed", runtimeException);
            this.sendCallbackMessage(8, null, null, this.sequenceNumber.get());
            return;
        }
    }

    protected ConnectionClient(Context context, Looper looper, int serviceId, ConnectionListener connectionListener, OnConnectedListener onConnectedListener) {
        // Uses the shared supervisor and availability instances and rejects null listeners.
        this(context, looper, ClientSupervisor.getInstance(context), ApiAvailability.getInstance(), serviceId, Preconditions.checkNotNull(connectionListener), Preconditions.checkNotNull(onConnectedListener));
    }

    /**
     * Starts in state 1 with no stored result, and creates the handler on the given looper.
     */
    private ConnectionClient(Context context, Looper looper, ClientSupervisor clientSupervisor, ApiAvailability apiAvailability, int serviceId, ConnectionListener connectionListener, OnConnectedListener onConnectedListener) {
        this.lock = new Object();
        this.connectionState = 1;
        this.connectionResult = null;
        this.resolutionPending = false;
        this.connectionInfo = null;
        this.context = Preconditions.checkNotNull(context, "Context must not be null");
        this.looper = Preconditions.checkNotNull(looper, "Looper must not be null");
        this.supervisor = Preconditions.checkNotNull(clientSupervisor, "Supervisor must not be null");
        this.availability = Preconditions.checkNotNull(apiAvailability, "API availability must not be null");
        this.handler = new ClientHandler(looper);
        this.serviceId = serviceId;
        this.connectionListener = connectionListener;
        this.connectedListener = onConnectedListener;
        this.clientClassName = null;
    }

    /**
     * Falls back to the context's class name when none was set.
     */
    private final String getClientClassName() {
        if (this.clientClassName == null) {
            return this.context.getClass().getName();
        }
        return this.clientClassName;
    }

    public static Bundle getDefaultBundle() {
        return null;
    }

    private final boolean isReconnecting() {
        synchronized (this.lock) {
            return this.connectionState == 3;
        }
    }

    public final boolean isConnected() {
        synchronized (this.lock) {
            return this.connectionState == 4;
        }
    }

    protected static Set<Scope> getEmptyScopes() {
        return Collections.emptySet();
    }

    /**
     * Compare-and-set on the state. The check and the transition happen under the same lock, which
     * setState takes again reentrantly, so a concurrent disconnect cannot slip between them.
     */
    private final boolean setStateIfCurrent(int expectedState, int newState, T t) {
        synchronized (this.lock) {
            if (this.connectionState != expectedState) {
                return false;
            }
            this.setState(newState, t);
            return true;
        }
    }

    /**
     * States 2 and 3; ClientHandler ignores messages 1, 4, 5 and 7 outside them.
     */
    public final boolean isConnecting() {
        synchronized (this.lock) {
            return this.connectionState == 2 || this.connectionState == 3;
        }
    }

    /**
     * Posts message 7 with a FallbackTask. Status 0 comes from a bound broker and leads on to
     * getRemoteService; any other status is a failure.
     */
    protected final void sendCompletionFailure(int statusCode, int sequence) {
        this.handler.sendMessage(this.handler.obtainMessage(7, sequence, -1, new FallbackTask(statusCode)));
    }

    public abstract T createServiceInterface(IBinder binder);

    /**
     * Posts message 1 with a ServiceBinderTask carrying the broker's answer.
     */
    protected final void sendCallbackMessage(int statusCode, IBinder iBinder, Bundle bundle, int sequence) {
        this.handler.sendMessage(this.handler.obtainMessage(1, sequence, -1, new ServiceBinderTask(statusCode, iBinder, bundle)));
    }

    public abstract String getStartServiceAction();

    public abstract String getInterfaceDescriptor();

    /**
     * The sequence number goes up first, so ClientHandler drops any message already queued. Then
     * the holders lose their listeners, the broker is forgotten, and state 1 unbinds.
     */
    public final void disconnect() {
        this.sequenceNumber.incrementAndGet();
        ArrayList<ListenerHolder<?>> arrayList = this.listenerHolders;
        synchronized (arrayList) {
            int size = this.listenerHolders.size();
            for (int i = 0; i < size; ++i) {
                this.listenerHolders.get(i).clearListener();
            }
            this.listenerHolders.clear();
        }
        synchronized (this.brokerLock) {
            this.serviceBroker = null;
        }
        this.setState(1, null);
    }

    /**
     * Receives the broker's answer. It keeps the sequence number from when the request was made,
     * so an answer arriving after disconnect() is dropped.
     */
    public static final class InitCallback
    extends ServiceCallbacks.Stub {
        private final int clientId;
        private ConnectionClient client;

        public InitCallback(ConnectionClient connectionClient, int clientId) {
            this.client = connectionClient;
            this.clientId = clientId;
        }

        @Override
        public final void onAccountValidationComplete(int statusCode, Bundle bundle) {
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }

        @Override
        public final void onPostInitComplete(int statusCode, IBinder iBinder, Bundle bundle) {
            // The client reference is nulled after the first delivery, so a second call fails this
            // check instead of posting twice.
            Preconditions.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
            this.client.sendCallbackMessage(statusCode, iBinder, bundle, this.clientId);
            this.client = null;
        }

        @Override
        public final void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder iBinder, ConnectionInfo connectionInfo) {
            Preconditions.checkNotNull(this.client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            Preconditions.checkNotNull(connectionInfo);
            // The connection info is stored on the client before the shared path runs, and its
            // extras become the result bundle.
            this.client.connectionInfo = connectionInfo;
            this.onPostInitComplete(statusCode, iBinder, connectionInfo.extras);
        }
    }

    final class ClientHandler
    extends Handler {
        public ClientHandler(Looper looper) {
            super(looper);
        }

        /**
         * Message codes: 1 is a broker answer, 2 a callback that needs a connection, 3 an
         * availability failure, 4 a null binder on a first bind, 5 a null binder while
         * reconnecting, 6 a lost connection, and 7 a bound broker or a failed bind. Holder
         * messages 1, 2 and 7 that are dropped release their holder, leaving it with no listener
         * and out of listenerHolders.
         */
        public final void handleMessage(Message message) {
            // Messages from an earlier connection attempt are discarded.
            if (ConnectionClient.this.sequenceNumber.get() != message.arg1) {
                if (isCallbackMessage(message)) {
                    releaseHolder(message);
                }
                return;
            }
            // Messages 1, 7, 4 and 5 only matter while a connection attempt is in progress.
            if ((message.what == 1 || message.what == 7 || message.what == 4 || message.what == 5) && !ConnectionClient.this.isConnecting()) {
                if (isCallbackMessage(message)) {
                    releaseHolder(message);
                }
                return;
            }
            // Message 4 stores a result built from arg2 (16 from ClientServiceConnection) and
            // reports it to the progress callbacks unless the state-3 retry condition holds.
            if (message.what == 4) {
                ConnectionResult connectionResult;
                ConnectionClient.this.connectionResult = new ConnectionResult(message.arg2);
                if (ConnectionClient.this.isClassAvailable() && !ConnectionClient.this.resolutionPending) {
                    ConnectionClient.this.setState(3, null);
                    return;
                }
                if (ConnectionClient.this.connectionResult != null) {
                    connectionResult = ConnectionClient.this.connectionResult;
                } else {
                    connectionResult = new ConnectionResult(8);
                }
                ConnectionClient.this.connectionProgressCallbacks.onResult(connectionResult);
                ConnectionClient.this.recordResult(connectionResult);
                return;
            }
            // Message 5 reports the result stored earlier, or status 8 if none is stored.
            if (message.what == 5) {
                ConnectionResult connectionResult = ConnectionClient.this.connectionResult != null ? ConnectionClient.this.connectionResult : new ConnectionResult(8);
                ConnectionClient.this.connectionProgressCallbacks.onResult(connectionResult);
                ConnectionClient.this.recordResult(connectionResult);
                return;
            }
            // Message 3 carries the availability status in arg2 and may carry a PendingIntent as
            // obj.
            if (message.what == 3) {
                PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent)message.obj : null;
                ConnectionResult connectionResult = new ConnectionResult(message.arg2, pendingIntent);
                ConnectionClient.this.connectionProgressCallbacks.onResult(connectionResult);
                ConnectionClient.this.recordResult(connectionResult);
                return;
            }
            // Message 6 enters state 5 so that getService throws, tells the listener, records the
            // cause and time, and then unbinds.
            if (message.what == 6) {
                ConnectionClient.this.setState(5, null);
                if (ConnectionClient.this.connectionListener != null) {
                    ConnectionClient.this.connectionListener.onConnectionSuspended();
                }
                ConnectionClient.this.lastSuspendedCause = message.arg2;
                ConnectionClient.this.lastDisconnectTime = System.currentTimeMillis();
                // Returns to state 1 only if the state is still 5; if onConnectionSuspended
                // started a new connect(), that newer state is kept.
                ConnectionClient.this.setStateIfCurrent(5, 1, null);
                return;
            }
            // Message 2 needs a live connection; otherwise its holder is released unused.
            if (message.what == 2 && !ConnectionClient.this.isConnected()) {
                releaseHolder(message);
                return;
            }
            // The remaining holder messages deliver their result, which runs StatusTask.onResult
            // for messages 1 and 7.
            if (isCallbackMessage(message)) {
                ((ListenerHolder)message.obj).deliverResult();
                return;
            }
            int what = message.what;
            Log.wtf("GmsClient", new StringBuilder(45).append("Don't know how to handle message: ").append(what).toString(), new Exception());
        }

        private void releaseHolder(Message message) {
            ((ListenerHolder)message.obj).removeFromHolders();
        }

        private static boolean isCallbackMessage(Message message) {
            return message.what == 2 || message.what == 1 || message.what == 7;
        }
    }

    /**
     * Returns false while a resolution is pending or when the subclass gives no descriptor.
     */
    private final boolean isClassAvailable() {
        if (this.resolutionPending) {
            return false;
        }
        if (TextUtils.isEmpty(this.getInterfaceDescriptor())) {
            return false;
        }
        if (TextUtils.isEmpty(null)) {
            return false;
        }
        try {
            Class.forName(this.getInterfaceDescriptor());
            return true;
        }
        catch (ClassNotFoundException classNotFoundException) {
            return false;
        }
    }

    /**
     * Told of failures from a failed bind, a failed broker answer, a bad availability status and a
     * null-binder report.
     */
    public static interface OnConnectedListener {
        public void onConnectionFailed();
    }

    /**
     * Implemented by ConnectionProgressCallback, which continues the handshake on status 0 and
     * reports failure otherwise.
     */
    public static interface OnConnectionFailedListener {
        public void onResult(ConnectionResult result);
    }

    public static interface ConnectionListener {
        public void onConnected();

        public void onConnectionSuspended();
    }

    public final class ServiceBinderTask
    extends StatusTask {
        public final IBinder binder;

        public ServiceBinderTask(int statusCode, IBinder iBinder, Bundle bundle) {
            super(statusCode, bundle);
            this.binder = iBinder;
        }

        /**
         * Succeeds only if the binder's descriptor equals the subclass's, the subclass builds an
         * interface from it, and the client is still in state 2 or 3. The state then becomes 4 and
         * onConnected() runs.
         */
        @Override
        protected final boolean isValidResult() {
            String string;
            try {
                string = this.binder.getInterfaceDescriptor();
            }
            catch (RemoteException remoteException) {
                // A RemoteException here means the binder is gone; returning false sends the task
                // down the failure path with status 8.
                Log.w("GmsClient", "service probably died");
                return false;
            }
            if (!ConnectionClient.this.getInterfaceDescriptor().equals(string)) {
                String expected = ConnectionClient.this.getInterfaceDescriptor();
                Log.e("GmsClient", new StringBuilder(34 + String.valueOf(expected).length() + String.valueOf(string).length()).append("service descriptor mismatch: ").append(expected).append(" vs. ").append(string).toString());
                return false;
            }
            T iInterface = ConnectionClient.this.createServiceInterface(this.binder);
            if (iInterface == null) {
                return false;
            }
            // Tries state 2 and then state 3; both fail if disconnect() or a suspension changed
            // the state in the meantime.
            if (!ConnectionClient.this.setStateIfCurrent(2, 4, iInterface) && !ConnectionClient.this.setStateIfCurrent(3, 4, iInterface)) {
                return false;
            }
            // Clears any result left over from a null-binder report.
            ConnectionClient.this.connectionResult = null;
            ConnectionClient.getDefaultBundle();
            if (ConnectionClient.this.connectionListener != null) {
                ConnectionClient.this.connectionListener.onConnected();
            }
            return true;
        }

        @Override
        protected final void onFailure(ConnectionResult connectionResult) {
            if (ConnectionClient.this.connectedListener != null) {
                ConnectionClient.this.connectedListener.onConnectionFailed();
            }
            ConnectionClient.this.recordResult(connectionResult);
        }
    }

    /**
     * Carries the bind outcome. For status 0, isValidResult passes SUCCESS to the progress
     * callbacks, which request the remote service when that result's status is 0.
     */
    public final class FallbackTask
    extends StatusTask {
        public FallbackTask(int statusCode) {
            super(statusCode, null);
        }

        @Override
        protected final boolean isValidResult() {
            ConnectionClient.this.connectionProgressCallbacks.onResult(ConnectionResult.SUCCESS);
            return true;
        }

        @Override
        protected final void onFailure(ConnectionResult connectionResult) {
            // Failures go to the progress callbacks, which forward them to onConnectionFailed, and
            // are then recorded.
            ConnectionClient.this.connectionProgressCallbacks.onResult(connectionResult);
            ConnectionClient.this.recordResult(connectionResult);
        }
    }

    public final class ConnectionProgressCallback
    implements OnConnectionFailedListener {
        @Override
        public final void onResult(ConnectionResult connectionResult) {
            // Status 0 continues the handshake with an empty scope set.
            if (connectionResult.statusCode == 0) {
                ConnectionClient.this.getRemoteService(ConnectionClient.getEmptyScopes());
            } else {
                if (ConnectionClient.this.connectedListener != null) {
                    ConnectionClient.this.connectedListener.onConnectionFailed();
                }
            }
        }
    }

    /**
     * Its listener is TRUE, so onResult runs unless disconnect() or a release has cleared the
     * listener.
     */
    abstract class StatusTask
    extends ListenerHolder<Boolean> {
        public final int statusCode;
        public final Bundle statusExtras;

        protected StatusTask(int statusCode, Bundle bundle) {
            super(true);
            this.statusCode = statusCode;
            this.statusExtras = bundle;
        }

        protected abstract boolean isValidResult();

        protected abstract void onFailure(ConnectionResult result);

        @Override
        protected final void onResult(Boolean object) {
            if (object == null) {
                ConnectionClient.this.setState(1, null);
                return;
            }
            // Status 0 defers to the subclass check. Status 10 unbinds and throws on the handler
            // thread. Any other status unbinds and reports a result with the PendingIntent stored
            // under "pendingIntent" in the extras, if there is one.
            switch (this.statusCode) {
                case 0: {
                    if (this.isValidResult()) break;
                    ConnectionClient.this.setState(1, null);
                    this.onFailure(new ConnectionResult(8, null));
                    break;
                }
                case 10: {
                    ConnectionClient.this.setState(1, null);
                    throw new IllegalStateException("A fatal developer error has occurred. Check the logs for further information.");
                }
                default: {
                    ConnectionClient.this.setState(1, null);
                    PendingIntent pendingIntent = null;
                    if (this.statusExtras != null) {
                        pendingIntent = (PendingIntent)this.statusExtras.getParcelable("pendingIntent");
                    }
                    this.onFailure(new ConnectionResult(this.statusCode, pendingIntent));
                }
            }
        }
    }

    /**
     * Wraps a one-shot callback posted through the handler; clearing the listener turns a later
     * delivery into a no-op.
     */
    public abstract class ListenerHolder<TListener> {
        private TListener listener;
        private boolean called;

        public ListenerHolder(TListener listener) {
            this.listener = listener;
            this.called = false;
        }

        protected abstract void onResult(TListener listener);

        /**
         * Reads the listener under the holder's lock but calls onResult outside it. A repeat
         * delivery logs a warning and calls nothing, because the first delivery already cleared
         * the listener through removeFromHolders.
         */
        public final void deliverResult() {
            TListener object;
            synchronized (this) {
                object = this.listener;
                if (this.called) {
                    String string = String.valueOf(this);
                    Log.w("GmsClient", new StringBuilder(47 + String.valueOf(string).length()).append("Callback proxy ").append(string).append(" being reused. This is not safe.").toString());
                }
            }
            if (object != null) {
                try {
                    this.onResult(object);
                }
                catch (RuntimeException runtimeException) {
                    throw runtimeException;
                }
            }
            synchronized (this) {
                this.called = true;
            }
            this.removeFromHolders();
        }

        public final void clearListener() {
            synchronized (this) {
                this.listener = null;
            }
        }

        /**
         * Clears the listener before removing the holder, so a message still in the queue delivers
         * nothing.
         */
        public final void removeFromHolders() {
            this.clearListener();
            ArrayList<ListenerHolder<?>> arrayList = ConnectionClient.this.listenerHolders;
            synchronized (arrayList) {
                ConnectionClient.this.listenerHolders.remove(this);
            }
        }
    }

    /**
     * One instance is created per bind in state 2 or 3, tagged with the sequence number at that
     * moment.
     */
    public final class ClientServiceConnection
    implements ServiceConnection {
        private final int connectionId;

        public ClientServiceConnection(int connectionId) {
            this.connectionId = connectionId;
        }

        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // A null binder posts message 4 on a first bind, or message 5 in state 3 after marking
            // a resolution pending; either way arg2 is 16. Unlike the other messages here, it uses
            // the current sequence number rather than this connection's.
            if (iBinder == null) {
                int what = 4;
                if (ConnectionClient.this.isReconnecting()) {
                    ConnectionClient.this.resolutionPending = true;
                    what = 5;
                }
                ConnectionClient.this.handler.sendMessage(ConnectionClient.this.handler.obtainMessage(what, ConnectionClient.this.sequenceNumber.get(), 16));
                return;
            }
            // The broker is stored before message 7 is posted, so getRemoteService finds it when
            // FallbackTask leads there.
            synchronized (ConnectionClient.this.brokerLock) {
                ConnectionClient.this.serviceBroker = ServiceBroker.Stub.asInterface(iBinder);
            }
            ConnectionClient.this.sendCompletionFailure(0, this.connectionId);
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            // Drops the broker and posts message 6 with cause 1 under this connection's id, so a
            // lost connection from an older bind is ignored.
            synchronized (ConnectionClient.this.brokerLock) {
                ConnectionClient.this.serviceBroker = null;
            }
            ConnectionClient.this.handler.sendMessage(ConnectionClient.this.handler.obtainMessage(6, this.connectionId, 1));
        }
    }
}
