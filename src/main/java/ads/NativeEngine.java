package ads;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Engine behind one native ad: the view helper attaches it to the ad's views and forwards their
 * clicks, touches and layout changes to it.
 */
public abstract class NativeEngine implements WebViewHost {
    /** The native ad this engine renders; the helper only tracks exposure while it is set. */
    public ViewModel nativeAd;

    protected NativeEngine(ViewModel nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Whether the account may use native ad views. */
    public abstract boolean isEnabled();

    public abstract AdExposureTracker getExposureTracker();

    public abstract void registerViews(View root, Map<String, WeakReference<View>> clickViews,
            Map<String, WeakReference<View>> customViews, View.OnTouchListener touchListener,
            View.OnClickListener clickListener);

    /** Drops the media view setup, called when no media view is found. */
    public abstract void reset();

    public abstract void registerDeferredClickListener(View mediaView, TouchListener listener);
}
