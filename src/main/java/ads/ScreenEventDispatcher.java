/*
 * Shares one screen-state broadcast receiver among many receivers, or passes registrations
 * straight to Android, depending on a setting read once at initialization. When the setting is on,
 * register and unregister only update a weakly keyed map. Broadcasts to the shared receiver are
 * then fanned out through dispatch to each recorded receiver whose filter lists the intent's
 * action. Every method that touches this state synchronizes on the instance.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
public final class ScreenEventDispatcher {
    /**
     * Keys are held weakly, so a recorded receiver that nothing else references drops out without
     * an unregister call.
     */
    @GuardedBy("this")
    private final Map<BroadcastReceiver, IntentFilter> receiverFilters =
            new WeakHashMap();

    @GuardedBy("this")
    private final BroadcastReceiver screenReceiver = new ScreenEventReceiver(this);
    /**
     * Set in initialize; until then it is false, so register and unregister go straight to the
     * given context.
     */
    private boolean deferred;
    private Context context;
    private boolean initialized = false;

    public final synchronized void initialize(Context context) {
        // Only the first call registers the shared receiver; later calls, even with another
        // context, change nothing.
        if (this.initialized)
            return;

        // Uses the application context when there is one, else the passed context itself.
        this.context = context.getApplicationContext();
        if (this.context == null)
            this.context = context;

        AppSettings2.initialize(this.context);
        SettingKey<Boolean> key = AppSettings2.SHARED_SCREEN_RECEIVER;
        // Decides once, for the life of this instance, whether registrations are recorded locally
        // or passed to Android.
        this.deferred = MobileAds.getAdOverlayProvider().get(key);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered for screen on, screen off and user present only, so dispatch never sees other
        // actions from this receiver.
        this.context.registerReceiver(this.screenReceiver, filter);
        // Set only after registration succeeds, so an exception in the steps above leaves a later
        // initialize call free to retry.
        this.initialized = true;
    }

    public final synchronized void unregister(Context context, BroadcastReceiver receiver) {
        if (this.deferred)
            this.receiverFilters.remove(receiver);
        else
            context.unregisterReceiver(receiver);
    }

    // When deferred, receivers are only recorded here and fed by the shared screen receiver.
    public final synchronized void register(Context context,
                                            BroadcastReceiver receiver,
                                            IntentFilter filter) {
        if (this.deferred)
            this.receiverFilters.put(receiver, filter);
        else
            context.registerReceiver(receiver, filter);
    }

    final synchronized void dispatch(Context context, Intent intent) {
        // With an empty map nothing happens; the intent's categories and data are never compared
        // with the filter.
        Iterator iterator = this.receiverFilters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<BroadcastReceiver, IntentFilter> entry =
                    (Map.Entry) iterator.next();
            // Example: for ACTION_SCREEN_OFF, a receiver whose filter holds only ACTION_SCREEN_ON
            // is skipped, while one listing both gets onReceive with the original context and
            // intent.
            if ((entry.getValue()).hasAction(intent.getAction()))
                entry.getKey().onReceive(context, intent);
        }
    }
}
