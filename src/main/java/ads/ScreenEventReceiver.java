/*
 * Forwards each broadcast, with its context and intent unchanged, to the dispatcher that created
 * it, which fans it out to recorded receivers.
 */
package ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenEventReceiver extends BroadcastReceiver {
    private final ScreenEventDispatcher dispatcher;

    ScreenEventReceiver(ScreenEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.dispatcher.dispatch(context, intent);
    }
}
