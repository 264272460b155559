package ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Loads and tracks ad "entries", keyed by {@link AdRequestConfig}.
 * <p>
 * Each loaded entry wraps an {@link ActiveViewUnit}; this loader is
 * registered as the unit's listener and drops the unit once it stops
 * tracking.
 */
@KeepAnnotation
@ParametersAreNonnullByDefault
public final class EntryLoader implements ActiveViewUnitListener {

    /** Lock that guards all reads/writes to
     *  {@link #entriesByRequest} and {@link #pendingEntries}. */
    public final Object lock = new Object();

    /** Entry registry, keyed by the request config that created
     *  each entry. WeakHashMap so entries don't leak past request GC. */
    public final WeakHashMap<AdRequestConfig, ActiveViewUnit> entriesByRequest = new WeakHashMap<>();

    /** Units registered by this loader that are still tracking. */
    private final ArrayList<ActiveViewUnit> pendingEntries = new ArrayList<>();

    private final Context context;
    private final AccountState config;
    private final JsEngineManager settings;

    /**
     * Core entry-registration path.
     * <ul>
     *   <li>If {@code request} already has a live entry, attach the
     *       client on top of the existing unit.</li>
     *   <li>Otherwise create a new {@link ActiveViewUnit}, wire this
     *       loader as its listener, and store it under {@code request}.</li>
     *   <li>Then pick a client flavor ({@link ActiveViewTracker} when a
     *       web view is given, {@link JsActiveViewTracker} otherwise)
     *       and attach it.</li>
     * </ul>
     */
    public final void loadEntry(AdConfigParcel adConfig, AdRequestConfig request,
            ViewSource viewSource, AdWebView webView) {
        // The check and the insert happen under one lock, so two loads for the same request cannot
        // both create units.
        synchronized (this.lock) {
            ActiveViewUnit unit;
            // A unit that has stopped tracking is not reused. A fresh unit replaces it under the
            // same key.
            if (hasValidEntry(request)) {
                // Reuse the existing live unit.
                unit = this.entriesByRequest.get(request);
            } else {
                unit = new ActiveViewUnit(this.context, adConfig, request,
                        this.config, viewSource);
                synchronized (unit.lock) {
                    // The listener is set under the unit's own lock, so the unit's callbacks see
                    // it consistently.
                    unit.listener = this;
                }
                this.entriesByRequest.put(request, unit);
                // The strong reference in this list keeps the unit alive until it reports that it
                // has stopped tracking.
                this.pendingEntries.add(unit);
            }
            // A client is added on every call, including reuse, so repeated loads stack clients on
            // one unit.
            unit.addClient(webView != null
                    ? new ActiveViewTracker(unit, webView)
                    : new JsActiveViewTracker(unit, this.settings, this.context));
        }
    }

    /**
     * @param context parent context; unwrapped to its application context
     *                so the loader doesn't hold on to Activities.
     * @param config  account state passed on to new units.
     */
    public EntryLoader(Context context, AccountState config) {
        // Only the application context is kept, so Activities are not retained.
        this.context = context.getApplicationContext();
        this.config = config;
        // Read the JS URL setting once at construction.
        Context appContext = context.getApplicationContext();
        SettingKey<String> settingKey = AppSettings2.JS_URL;
        // Read once here. Later changes to the setting do not affect this loader.
        String jsUrl = MobileAds.getAdOverlayProvider().getSetting(settingKey);
        this.settings = new JsEngineManager(appContext, config, jsUrl);
    }

    private boolean hasValidEntry(AdRequestConfig request) {
        synchronized (this.lock) {
            ActiveViewUnit unit = this.entriesByRequest.get(request);
            if (unit != null) {
                return unit.isTracking();
            }
            return false;
        }
    }

    /**
     * Stop tracking {@code request}'s entry, if any.
     */
    public final void stop(AdRequestConfig request) {
        synchronized (this.lock) {
            ActiveViewUnit unit = this.entriesByRequest.get(request);
            if (unit != null) {
                // The entry is not removed here; removal happens when the unit reports back
                // through onUnitUpdate.
                unit.untrack();
            }
        }
    }

    /**
     * Called by an {@link ActiveViewUnit} when its state changes. If it
     * has stopped tracking, removes the unit from both the pending list
     * and the keyed map, so a later {@link #loadEntry} for the same
     * request will create a fresh one.
     */
    @Override
    public final void onUnitUpdate(ActiveViewUnit unit) {
        // The same lock as loadEntry, so removal and re-creation for one request never interleave.
        synchronized (this.lock) {
            if (!unit.isTracking()) {
                this.pendingEntries.remove(unit);
                Iterator<Map.Entry<AdRequestConfig, ActiveViewUnit>> iterator =
                        this.entriesByRequest.entrySet().iterator();
                // Scans every entry because the map is keyed by request, not by unit. All keys
                // pointing at this unit are removed.
                while (iterator.hasNext()) {
                    Map.Entry<AdRequestConfig, ActiveViewUnit> entry = iterator.next();
                    if (entry.getValue() == unit) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    // ---- full-entry-load convenience variants of loadEntry ----

    /** Load tracking where no explicit view is wired — uses the
     *  request's ad view as the tracked subject. */
    public final void loadFromAd(AdConfigParcel adConfig, AdRequestConfig request) {
        // request.webView must be non-null here.
        loadIntoView(adConfig, request, request.webView.getView());
    }

    /** Load tracking for a caller-supplied View, paired with
     *  {@code request}. */
    public final void loadIntoView(AdConfigParcel adConfig, AdRequestConfig request, View target) {
        loadEntry(adConfig, request, new WeakViewPairSource(target, request), null);
    }

    /** Same as {@link #loadIntoView}, but also attaches a concrete
     *  {@link AdWebView}. */
    public final void loadIntoViewWithListener(AdConfigParcel adConfig, AdRequestConfig request,
            View target, AdWebView webView) {
        loadEntry(adConfig, request, new WeakViewPairSource(target, request), webView);
    }

    /**
     * Calls {@link ActiveViewUnit#onResume} on {@code request}'s entry
     * when it exists; no-op otherwise.
     */
    public final void cancel(AdRequestConfig request) {
        synchronized (this.lock) {
            ActiveViewUnit unit = this.entriesByRequest.get(request);
            if (unit != null) {
                // This method resumes the unit; it does not stop it.
                unit.onResume();
            }
        }
    }

    /**
     * Pause tracking of {@code request}'s entry when it exists; no-op
     * otherwise.
     */
    public final void pause(AdRequestConfig request) {
        synchronized (this.lock) {
            ActiveViewUnit unit = this.entriesByRequest.get(request);
            if (unit != null) {
                unit.onPause();
            }
        }
    }
}
