/*
 * Measures an ad view's on-screen position and visibility and pushes the result as JSON to
 * registered ActiveViewListener clients. Scroll and layout callbacks from the root view's
 * ViewTreeObserver, screen on/off broadcasts, lifecycle calls and forced refreshes all funnel into
 * updateActiveView, with reason 1 for scroll, 2 for layout and 3 otherwise. A pass sends only
 * while tracking is on and some client is ready. The first client added registers the screen
 * receiver, and removing the last one unregisters receivers and observers and turns tracking off
 * for good. Flags and the receiver change under lock.
 */
package ads;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class ActiveViewUnit
  implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener
{
  private final Context context;
  /**
   * Screen-sized box reported as viewBox; left and top stay 0, and right and bottom are set once
   * from the default display in the constructor.
   */
  private final Rect rect = new Rect();
  /**
   * Cached device volume, read at construction and again whenever SettingsObserver sees a system
   * setting change.
   */
  private float volumeLevel;
  private final DisplayMetrics metrics;
  /**
   * Monitor held for the paused, stopped and tracking flags, the receiver field and the whole of
   * every updateActiveView pass.
   */
  final Object lock = new Object();
  /**
   * Starts true and is set false only when the last client is removed; while false,
   * updateActiveView sends nothing.
   */
  private boolean tracking;
  private boolean untracking;
  private BroadcastReceiver receiver;
  private final SettingsObserver observer;
  protected final ClearcutRequestInfo info;
  private final WindowManager windowManager;
  private final ViewSource parent;
  ActiveViewUnitListener listener;
  private boolean paused = false;
  private boolean stopped = false;
  private final HashSet<Object> reporters = new HashSet<>();
  /**
   * Clients that get every measurement; being a set, adding the same client twice keeps one entry,
   * yet addClient still sends it another initial measurement.
   */
  private final HashSet<ActiveViewListener> listeners = new HashSet<>();
  private final WeakReference<AdRequestConfig> adRequestRef;
  /**
   * Weak handle to the root view's observer last seen, so a changed observer can be detected and
   * the old scroll and layout registrations removed.
   */
  private WeakReference<ViewTreeObserver> viewTreeObserver;
  private final PowerManager powerManager;
  private final KeyguardManager keyguardManager;
  /**
   * Whether the last successfully built measurement found the view on screen and visible; scroll
   * passes compare the new state against it.
   */
  private boolean displayed;
  /**
   * Rate gate consulted only for scroll-triggered passes, through tryAcquire.
   */
  private Throttle throttle;
  /**
   * Set once scroll and layout listeners have first been added to an observer.
   */
  private boolean isDisplaying;

  public ActiveViewUnit(Context context, AdConfigParcel adConfig, AdRequestConfig adRequest, AccountState accountState, ViewSource viewSource)
  {
    this.adRequestRef = new WeakReference<>(adRequest);
    this.parent = viewSource;
    this.viewTreeObserver = new WeakReference<>(null);
    this.tracking = true;
    this.displayed = false;
    this.throttle = new Throttle(200L);
    // Builds the request info shared by every payload; its first argument is a fresh random UUID
    // string per unit.
    this.info = new ClearcutRequestInfo(UUID.randomUUID().toString(), accountState, adConfig.afmaVersion, adRequest.extras, adRequest.isMediationEnabled(), adConfig.isNative);
    this.windowManager = ((WindowManager)context.getSystemService("window"));
    this.powerManager = ((PowerManager)context.getApplicationContext().getSystemService("power"));
    this.keyguardManager = ((KeyguardManager)context.getSystemService("keyguard"));
    this.context = context;
    this.observer = new SettingsObserver(this, new Handler());
    // Watches all system settings, descendants included, so volumeLevel follows volume changes;
    // removeClient unregisters it when the last client goes.
    this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.observer);
    this.metrics = context.getResources().getDisplayMetrics();
    Display display = this.windowManager.getDefaultDisplay();
    // The display size is stored in pixels and converted to dips only when written into a payload.
    this.rect.right = display.getWidth();
    this.rect.bottom = display.getHeight();
    refreshDeviceVolume();
  }

  // Converts a pixel value to density-independent pixels.
  private static int toDips(int pixels, DisplayMetrics displayMetrics)
  {
    // The cast truncates toward zero, e.g. 301 pixels at density 2.0 gives 150.5 and then 150.
    return (int)(pixels / displayMetrics.density);
  }

  /**
   * Wraps a single unit as {"units": [unit]}, the envelope every client receives.
   */
  private static JSONObject wrapInUnits(JSONObject unit) throws JSONException
  {
    JSONArray units = new JSONArray();
    JSONObject wrapper = new JSONObject();
    units.put(unit);
    wrapper.put("units", units);
    return wrapper;
  }

  /**
   * Builds the full measurement for one view: base fields, window visibility, attachment, four
   * measured boxes plus the fixed screen box, screen density and isVisible. When visible is null
   * it is computed here; updateActiveView passes the value it has already computed.
   */
  private final JSONObject buildViewJson(View view, Boolean visible) throws JSONException
  {
    // A missing view yields only base fields with attached and visible false.
    if (view == null)
      return buildBaseJson().put("isAttachedToWindow", false).put("isScreenOn", isScreenOn()).put("isVisible", false);
    boolean attachedToWindow = AdGlobals.getApiCompat().isViewAttached(view);
    int[] locationOnScreen = new int[2];
    int[] locationInWindow = new int[2];
    // If a location lookup throws, the arrays stay at 0,0, so adBox starts at the screen origin
    // but still has the view's size.
    try
    {
      view.getLocationOnScreen(locationOnScreen);
      view.getLocationInWindow(locationInWindow);
    }
    catch (Exception e)
    {
      AdLog.debug("Failure getting view location.", e);
    }
    Rect adBox = new Rect();
    // adBox is on-screen position plus view size, e.g. a 300x250 view at (20, 400) gives right 320
    // and bottom 650.
    adBox.left = locationOnScreen[0];
    adBox.top = locationOnScreen[1];
    adBox.right = (adBox.left + view.getWidth());
    adBox.bottom = (adBox.top + view.getHeight());
    Rect globalBox = new Rect();
    boolean globalVisible = view.getGlobalVisibleRect(globalBox, null);
    Rect localBox = new Rect();
    boolean localVisible = view.getLocalVisibleRect(localBox);
    Rect hitBox = new Rect();
    view.getHitRect(hitBox);
    JSONObject json = buildBaseJson();
    // Every box goes through toDips; viewBox is the fixed screen box from the constructor, while
    // the others are measured on this call.
    json.put("windowVisibility", view.getWindowVisibility()).put("isAttachedToWindow", attachedToWindow).put("viewBox", new JSONObject().put("top", toDips(this.rect.top, this.metrics)).put("bottom", toDips(this.rect.bottom, this.metrics)).put("left", toDips(this.rect.left, this.metrics)).put("right", toDips(this.rect.right, this.metrics))).put("adBox", new JSONObject().put("top", toDips(adBox.top, this.metrics)).put("bottom", toDips(adBox.bottom, this.metrics)).put("left", toDips(adBox.left, this.metrics)).put("right", toDips(adBox.right, this.metrics))).put("globalVisibleBox", new JSONObject().put("top", toDips(globalBox.top, this.metrics)).put("bottom", toDips(globalBox.bottom, this.metrics)).put("left", toDips(globalBox.left, this.metrics)).put("right", toDips(globalBox.right, this.metrics))).put("globalVisibleBoxVisible", globalVisible).put("localVisibleBox", new JSONObject().put("top", toDips(localBox.top, this.metrics)).put("bottom", toDips(localBox.bottom, this.metrics)).put("left", toDips(localBox.left, this.metrics)).put("right", toDips(localBox.right, this.metrics))).put("localVisibleBoxVisible", localVisible).put("hitBox", new JSONObject().put("top", toDips(hitBox.top, this.metrics)).put("bottom", toDips(hitBox.bottom, this.metrics)).put("left", toDips(hitBox.left, this.metrics)).put("right", toDips(hitBox.right, this.metrics))).put("screenDensity", this.metrics.density);
    // Null happens for addClient's first measurement; the same ActivityUtil check that
    // updateActiveView uses decides visibility.
    if (visible == null)
    {
      AdGlobals.getActivityUtil();
      visible = ActivityUtil.isViewVisible(view, this.powerManager, this.keyguardManager);
    }
    json.put("isVisible", visible.booleanValue());
    return json;
  }

  /**
   * Sends one unit to every client, iterating over a copy so a client that changes the set during
   * submit cannot disturb the loop. Any Throwable, including a JSON failure while wrapping, is
   * logged and ends delivery to the clients not yet reached.
   */
  private final void dispatchToClients(JSONObject unit, boolean done)
  {
    try
    {
      JSONObject units = wrapInUnits(unit);
      ArrayList<ActiveViewListener> clients = new ArrayList<>(this.listeners);
      int size = clients.size();
      int i = 0;
      while (i < size)
      {
        ActiveViewListener client = clients.get(i);
        i++;
        client.submit(units, done);
      }
    }
    catch (Throwable t)
    {
      AdLog.debug("Skipping active view message.", t);
    }
  }

  /**
   * Detaches this unit's scroll and layout listeners from the remembered observer; the weak
   * reference itself is left in place.
   */
  private final void removeViewTreeListeners()
  {
    ViewTreeObserver observer = this.viewTreeObserver.get();
    if (observer != null)
    {
      // A ViewTreeObserver that is no longer alive cannot be used, so nothing is removed from it.
      if (!observer.isAlive())
        return;
      observer.removeOnScrollChangedListener(this);
      observer.removeGlobalOnLayoutListener(this);
    }
  }

  /**
   * Tells the optional unit listener that an update pass finished or tracking was shut down.
   */
  private final void notifyUnitListener()
  {
    if (this.listener != null)
      this.listener.onUnitUpdate(this);
  }

  /**
   * Common fields of every payload: request info, a timestamp from the shared clock, the paused
   * and stopped flags, screen state, app mute and volume, and the cached device volume.
   */
  private final JSONObject buildBaseJson() throws JSONException
  {
    JSONObject json = new JSONObject();
    json.put("afmaVersion", this.info.afmaVersion).put("activeViewJSON", this.info.activeViewJson).put("timestamp", AdGlobals.getClock().currentTimeMillis()).put("adFormat", this.info.adFormat).put("hashCode", this.info.unitHashCode).put("isMraid", this.info.isMraid).put("isStopped", this.stopped).put("isPaused", this.paused).put("isNative", this.info.isNative).put("isScreenOn", isScreenOn()).put("appMuted", AdGlobals.getVolumeController().isMuted()).put("appVolume", AdGlobals.getVolumeController().getVolume()).put("deviceVolume", this.volumeLevel);
    return json;
  }

  private final boolean isScreenOn()
  {
    // API 20 and later use isInteractive; earlier versions fall back to isScreenOn.
    if (Build.VERSION.SDK_INT >= 20)
      return this.powerManager.isInteractive();
    return this.powerManager.isScreenOn();
  }

  /**
   * Adds a client and at once sends it one measurement, not marked done, whether or not the client
   * is ready.
   */
  public final void addClient(ActiveViewListener client)
  {
    // Only the first client registers the screen receiver, and the null check keeps it to one
    // registration. The update run here sends nothing, because the set is still empty at that
    // point.
    if (this.listeners.isEmpty())
    {
      synchronized (this.lock)
      {
        if (this.receiver == null)
        {
          IntentFilter filter = new IntentFilter();
          filter.addAction("android.intent.action.SCREEN_ON");
          filter.addAction("android.intent.action.SCREEN_OFF");
          this.receiver = new ScreenStatusReceiver(this);
          AdGlobals.getReceiverHelper().register(this.context, this.receiver, filter);
        }
      }
      updateActiveView(3);
    }
    this.listeners.add(client);
    try
    {
      client.submit(wrapInUnits(buildViewJson(this.parent.getView(), null)), false);
    }
    catch (JSONException e)
    {
      // A JSON failure skips only this first measurement; the client stays registered.
      AdLog.debug("Skipping measurement update for new client.", e);
    }
  }

  public final void onPause()
  {
    synchronized (this.lock)
    {
      this.paused = true;
      updateActiveView(3);
    }
  }

  final void forceUpdate()
  {
    updateActiveView(3);
  }

  public final boolean isTracking()
  {
    synchronized (this.lock)
    {
      return this.tracking;
    }
  }

  @Override
  public final void onGlobalLayout()
  {
    // Layout passes use reason 2, which is never throttled.
    updateActiveView(2);
  }

  public final void onResume()
  {
    synchronized (this.lock)
    {
      this.paused = false;
      updateActiveView(3);
    }
  }

  @Override
  public final void onScrollChanged()
  {
    // Reason 1 is the only reason that is throttled or dropped while the view stays off screen.
    updateActiveView(1);
  }

  public final void onStop()
  {
    synchronized (this.lock)
    {
      // Nothing clears stopped, so every later payload reports isStopped true.
      this.stopped = true;
      updateActiveView(3);
    }
  }

  public final void refreshDeviceVolume()
  {
    this.volumeLevel = VolumeController.getVolumeLevel(this.context);
  }

  /**
   * Runs one measurement pass under lock. A gone source triggers untrack instead of a measurement.
   * After dispatching, the pass moves the scroll and layout listeners to the root view's observer
   * if that observer changed, then notifies the unit listener.
   */
  protected final void updateActiveView(int reason)
  {
    synchronized (this.lock)
    {
      // Stops at the first ready client; an empty set counts as not ready.
      Iterator<ActiveViewListener> iterator = this.listeners.iterator();
      boolean anyReady;
      while (true)
      {
        if (!iterator.hasNext())
        {
          anyReady = false;
          break;
        }
        if (iterator.next().isReady())
        {
          anyReady = true;
          break;
        }
      }
      if (anyReady && this.tracking)
      {
        View view = this.parent.getView();
        boolean visible;
        if (view != null)
        {
          AdGlobals.getActivityUtil();
          visible = ActivityUtil.isViewVisible(view, this.powerManager, this.keyguardManager);
        }
        else
        {
          visible = false;
        }
        // Displayed needs a view, a positive ActivityUtil visibility check, and
        // getGlobalVisibleRect reporting some part of the view visible.
        boolean nowDisplayed = view != null && visible && view.getGlobalVisibleRect(new Rect(), null);
        // A gone source gets one done message through untrack, and the rest of the pass is
        // skipped.
        if (this.parent.isGone())
        {
          untrack();
          return;
        }
        // Scroll updates are throttled unless the displayed state changed.
        if (reason == 1 && !this.throttle.tryAcquire() && nowDisplayed == this.displayed)
          return;
        // Example for scroll passes: off screen before and after, nothing is sent even if the
        // throttle allows it; off screen to on screen, the pass is sent even when throttled.
        if (!nowDisplayed && !this.displayed && reason == 1)
          return;
        try
        {
          dispatchToClients(buildViewJson(view, Boolean.valueOf(visible)), false);
          // If building the JSON throws, displayed keeps its old value.
          this.displayed = nowDisplayed;
        }
        catch (JSONException | RuntimeException e)
        {
          AdLog.error("Active view update failed.", e);
        }
        // ViewPairSource, WeakViewPairSource, WeakWebViewSource and WebViewSource all return a
        // parent over the same view, so for them the listeners go on that view's own observer.
        View rootView = this.parent.getParent().getView();
        if (rootView != null)
        {
          ViewTreeObserver oldObserver = this.viewTreeObserver.get();
          ViewTreeObserver newObserver = rootView.getViewTreeObserver();
          // Listeners move only when the observer object has changed; otherwise the existing
          // registrations stay.
          if (newObserver != oldObserver)
          {
            removeViewTreeListeners();
            if (!this.isDisplaying || oldObserver != null && oldObserver.isAlive())
            {
              this.isDisplaying = true;
              newObserver.addOnScrollChangedListener(this);
              newObserver.addOnGlobalLayoutListener(this);
            }
            // The new observer is remembered even when no listeners were added to it.
            this.viewTreeObserver = new WeakReference<>(newObserver);
          }
        }
        notifyUnitListener();
      }
    }
  }

  /**
   * True only when params carry a non-empty hashCode equal to this unit's; null params or a
   * missing key give false, so JS events for other units are ignored.
   */
  final boolean matchesHashCode(Map<String, String> params)
  {
    if (params == null)
      return false;
    String hashCode = params.get("hashCode");
    return !TextUtils.isEmpty(hashCode) && hashCode.equals(this.info.unitHashCode);
  }

  /**
   * Removing the client flushes it, and if it was the last one, tracking shuts down.
   */
  final void handleUntrackRequest(ActiveViewListener client)
  {
    String hashCode = String.valueOf(this.info.unitHashCode);
    AdLog.debug(hashCode.length() != 0 ? "Received request to untrack: ".concat(hashCode) : new String("Received request to untrack: "));
    removeClient(client);
  }

  final void onVisibilityChanged(Map<String, String> params)
  {
    if (!params.containsKey("isVisible"))
      return;
    // The parsed visibility flag is not forwarded anywhere.
    if (!"1".equals(params.get("isVisible")))
      "true".equals(params.get("isVisible"));
    for (Object reporter : this.reporters)
    {
    }
  }

  /**
   * Removes and flushes the client; flush runs even if the client was not in the set. When the set
   * becomes empty, it detaches the view tree listeners, releases the screen receiver and the
   * settings observer, sets tracking false and notifies the unit listener.
   */
  public final void removeClient(ActiveViewListener client)
  {
    this.listeners.remove(client);
    client.flush();
    if (this.listeners.isEmpty())
    {
      synchronized (this.lock)
      {
        removeViewTreeListeners();
        synchronized (this.lock)
        {
          if (this.receiver != null)
          {
            // An IllegalStateException is only logged and any other exception goes to the error
            // reporter; either way the field is then cleared, so later calls do not try to
            // unregister it again.
            try
            {
              AdGlobals.getReceiverHelper().unregister(this.context, this.receiver);
            }
            catch (IllegalStateException e)
            {
              AdLog.debug("Failed trying to unregister the receiver", e);
            }
            catch (Exception e)
            {
              AdGlobals.getErrorReporter().report(e, "ActiveViewUnit.stopScreenStatusMonitoring");
            }
            this.receiver = null;
          }
        }
        // The settings observer registered in the constructor is released here, and addClient does
        // not register it again.
        this.context.getContentResolver().unregisterContentObserver(this.observer);
        int i = 0;
        this.tracking = false;
        notifyUnitListener();
        ArrayList<ActiveViewListener> remaining = new ArrayList<>(this.listeners);
        int size = remaining.size();
        while (i < size)
        {
          ActiveViewListener remainingClient = remaining.get(i);
          i++;
          removeClient(remainingClient);
        }
      }
    }
  }

  /**
   * While tracking is on, sends every client a final base payload with doneReasonCode u and done
   * true; tracking and the client set stay unchanged.
   */
  public final void untrack()
  {
    synchronized (this.lock)
    {
      if (this.tracking)
      {
        this.untracking = true;
        try
        {
          JSONObject json = buildBaseJson();
          json.put("doneReasonCode", "u");
          dispatchToClients(json, true);
        }
        catch (JSONException e)
        {
          AdLog.debug("JSON failure while processing active view data.", e);
        }
        catch (RuntimeException e)
        {
          AdLog.debug("Failure while processing active view data.", e);
        }
        String hashCode = String.valueOf(this.info.unitHashCode);
        AdLog.debug(hashCode.length() != 0 ? "Untracking ad unit: ".concat(hashCode) : new String("Untracking ad unit: "));
      }
    }
  }
}
