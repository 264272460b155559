package ads;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Reads the device info of a context. A snapshot read less than a minute ago is reused; an older
 * one keeps its slow package and display values and refreshes the rest.
 */
final class DeviceInfoTask implements Callable<DeviceInfoSnapshot> {
    private static final long REUSE_MILLIS = 60000L;
    private final DeviceInfoFetcher fetcher;
    private final Context context;

    DeviceInfoTask(DeviceInfoFetcher fetcher, Context context) {
        this.fetcher = fetcher;
        this.context = context;
    }

    @Override
    public final DeviceInfoSnapshot call() {
        ContextState state;
        synchronized (this.fetcher.contextStates) {
            state = this.fetcher.contextStates.get(this.context);
        }
        long now = AdGlobals.getClock().currentTimeMillis();
        if (state != null && now - state.readAtMillis < REUSE_MILLIS) {
            return state.snapshot;
        }
        DeviceInfoSnapshot snapshot = (state == null
                ? new DeviceInfoCollector(this.context)
                : new DeviceInfoCollector(this.context, state.snapshot)).toSnapshot();
        synchronized (this.fetcher.contextStates) {
            this.fetcher.contextStates.put(this.context, new ContextState(snapshot, now));
        }
        return snapshot;
    }
}
