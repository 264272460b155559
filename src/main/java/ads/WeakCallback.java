/*
 * Forwards ConfigParcel events to a ResultCallback that is held only weakly. Once that callback
 * has been garbage-collected, events are dropped without any error.
 */
package ads;

import java.lang.ref.WeakReference;

@KeepAnnotation
public final class WeakCallback extends ConfigListener {
    private final WeakReference<ResultCallback> callback;

    public WeakCallback(ResultCallback resultCallback) {
        this.callback = new WeakReference<>(resultCallback);
    }

    @Override
    public final void onEvent(ConfigParcel configParcel) {
        ResultCallback resultCallback = this.callback.get();
        if (resultCallback != null) {
            resultCallback.onResult(configParcel);
        }
    }
}
