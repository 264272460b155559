/*
 * Decides whether one tracked view is visible on screen and sends a ViewSnapshot to every
 * registered ViewSnapshotListener. Checks are triggered by several sources: scroll and layout
 * events from the view's ViewTreeObserver, attach and detach of the view, activity lifecycle
 * callbacks forwarded through SafeLifecycleCallbacks, and screen broadcasts received by
 * ScreenStatusReceiver2. Lifecycle, layout and detach events also post a RefreshTask for a second
 * check later. observeView and stopObserving add and remove these sources as the view attaches and
 * detaches. wasVisible and forcedWindowVisibility carry state between checks, and the throttle
 * limits how often scroll events are reported.
 */
package ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

@TargetApi(14) @KeepAnnotation public final class ActiveViewUnit2 implements
    Application.ActivityLifecycleCallbacks, View.OnAttachStateChangeListener,
    ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener {

  /**
   * Read once when the class loads and shared by the throttle of every instance, which limits how
   * often unchanged scroll results are reported.
   */
  private static final long visibilityPollInterval;

  static {
    final SettingKey<Long> key = AppSettings2.visibilityPollInterval;
    visibilityPollInterval = MobileAds.getAdOverlayProvider().get(key);
  }

  private final Context appContext;
  private final DisplayMetrics displayMetrics;
  private Application application;
  private SafeLifecycleCallbacks lifecycleForwarder;
  private final KeyguardManager keyguardManager;
  private final PowerManager powerManager;
  private final Rect screenRect;
  private BroadcastReceiver screenReceiver;
  /**
   * Weak references, so tracking does not keep the view or its observer from being collected; a
   * collected view reads as not visible.
   */
  private WeakReference<View> viewRef;
  private WeakReference<ViewTreeObserver> observerRef;
  private final WindowManager windowManager;
  /**
   * A HashSet, so adding the same listener twice keeps one entry, and notification order is not
   * defined.
   */
  private final HashSet<ViewSnapshotListener> listeners;
  private Throttle throttle;
  /**
   * -1 means no override. Otherwise it holds a window visibility (0 for View.VISIBLE, 4 for
   * View.INVISIBLE) set from the lifecycle of the activity hosting the view, and it is used in
   * place of the view's own window visibility. Attach and detach reset it to -1.
   */
  private int forcedWindowVisibility;
  /**
   * Visibility reported in the last delivered snapshot; checks that return early leave it
   * unchanged.
   */
  private boolean wasVisible;

  public ActiveViewUnit2(Context context, View view) {
    throttle = new Throttle(visibilityPollInterval);
    wasVisible = false;
    forcedWindowVisibility = -1;
    listeners = new HashSet<>();
    appContext = context.getApplicationContext();
    windowManager = (WindowManager) context.getSystemService("window");
    powerManager = (PowerManager) appContext.getSystemService("power");
    keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
    // Lifecycle tracking only happens when the application context is an Application; otherwise
    // application and lifecycleForwarder stay null and observeView and stopObserving skip that
    // step.
    if (appContext instanceof Application) {
      application = (Application) appContext;
      // The forwarder holds this unit only weakly, so the Application's callback list does not
      // keep it alive.
      lifecycleForwarder = new SafeLifecycleCallbacks(
          (Application) appContext, this
      );
    }
    displayMetrics = context.getResources().getDisplayMetrics();
    screenRect = new Rect();
    // Screen size in pixels from the default display, fixed at construction; each check converts
    // it to dp for the snapshot.
    screenRect.right = windowManager.getDefaultDisplay().getWidth();
    screenRect.bottom = windowManager.getDefaultDisplay().getHeight();
    final View old = viewRef == null ? null : viewRef.get();
    if (old != null) {
      old.removeOnAttachStateChangeListener(this);
      stopObserving(old);
    }
    viewRef = new WeakReference<>(view);
    if (view != null) {
      // An already attached view gets no new attach callback, so observation starts here;
      // otherwise onViewAttachedToWindow starts it.
      if (AdGlobals.getApiCompat().isViewAttached(view)) {
        observeView(view);
      }
      view.addOnAttachStateChangeListener(this);
    }
  }

  /**
   * Converts every edge from pixels to dp; for example, at density 2.0 the rect (100, 40, 300,
   * 141) becomes (50, 20, 150, 70).
   */
  private Rect scaleRect(Rect rect) {
    return new Rect(
        pxToDp(rect.left),
        pxToDp(rect.top),
        pxToDp(rect.right),
        pxToDp(rect.bottom));
  }

  /**
   * Queues a RefreshTask on ActivityUtil.handler, so a second non-scroll check runs later on that
   * handler's thread, after the event that caused the first check.
   */
  private void scheduleCheck() {
    AdGlobals.getActivityUtil();
    ActivityUtil.handler.post(new RefreshTask(this));
  }

  private void applyActivityWindowState(Activity activity, int visibility) {
    // Forces the window visibility used by checkVisibility while the
    // activity's window hosts the tracked view.
    if (viewRef == null) {
      return;
    }
    final Window window = activity.getWindow();
    if (window == null) {
      return;
    }
    // peekDecorView does not create the decor view, so an activity whose window has none yet is
    // ignored.
    final View decorView = window.peekDecorView();
    final View view = viewRef.get();
    if (view == null || decorView == null) {
      return;
    }
    // Events from an activity whose window does not hold the tracked view must not change the
    // override, so the root views are compared.
    if (view.getRootView() != decorView.getRootView()) {
      return;
    }
    forcedWindowVisibility = visibility;
  }

  private void observeView(View view) {
    final ViewTreeObserver observer = view.getViewTreeObserver();
    // A dead observer cannot take listeners. observerRef keeps the observer that was used so
    // stopObserving can later remove the listeners from that same object.
    if (observer.isAlive()) {
      observerRef = new WeakReference<>(observer);
      observer.addOnScrollChangedListener(this);
      observer.addOnGlobalLayoutListener(this);
    }
    // The receiver is created and registered once; stopObserving clears the field so a later
    // attach registers a new one.
    if (screenReceiver == null) {
      final IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.SCREEN_ON");
      intentFilter.addAction("android.intent.action.SCREEN_OFF");
      intentFilter.addAction("android.intent.action.USER_PRESENT");
      screenReceiver = new ScreenStatusReceiver2(this);
      AdGlobals.getReceiverHelper().register(appContext, screenReceiver, intentFilter);
    }
    if (application != null) {
      try {
        application.registerActivityLifecycleCallbacks(lifecycleForwarder);
      } catch (Exception e) {
        AdLog.warn("Error registering activity lifecycle callbacks.", e);
      }
    }
  }

  /**
   * The int cast truncates; for example, 301 px at density 2.0 is 150.5 and becomes 150 dp.
   */
  private int pxToDp(int i) {
    return (int) (i / displayMetrics.density);
  }

  private void stopObserving(View view) {
    try {
      // Listeners are removed from the observer they were added to and then from the view's
      // current observer, in case the two are different objects.
      if (observerRef != null) {
        final ViewTreeObserver oldObserver = observerRef.get();
        if (oldObserver != null && oldObserver.isAlive()) {
          oldObserver.removeOnScrollChangedListener(this);
          oldObserver.removeGlobalOnLayoutListener(this);
        }
        observerRef = null;
      }
    } catch (Exception e) {
      AdLog.warn("Error while unregistering listeners from the last ViewTreeObserver.", e);
    }
    // Each removal step has its own try, so a failure in one still lets the later steps run.
    try {
      final ViewTreeObserver currentObserver = view.getViewTreeObserver();
      if (currentObserver.isAlive()) {
        currentObserver.removeOnScrollChangedListener(this);
        currentObserver.removeGlobalOnLayoutListener(this);
      }
    } catch (Exception e) {
      AdLog.warn("Error while unregistering listeners from the ViewTreeObserver.", e);
    }
    if (screenReceiver != null) {
      try {
        AdGlobals.getReceiverHelper().unregister(appContext, screenReceiver);
      } catch (IllegalStateException e) {
        AdLog.warn("Failed trying to unregister the receiver", e);
      } catch (Exception e) {
        AdGlobals.getErrorReporter().report(e, "ActiveViewUnit.stopScreenStatusMonitoring");
      }
      screenReceiver = null;
    }
    if (application != null) {
      try {
        application.unregisterActivityLifecycleCallbacks(lifecycleForwarder);
      } catch (Exception e) {
        AdLog.warn("Error registering activity lifecycle callbacks.", e);
      }
    }
  }

  void checkVisibility(int i) {
    // i is 1 for scroll events, 2 for layout changes and 3 otherwise.
    if (listeners.size() == 0) {
      return;
    }
    if (viewRef == null) {
      return;
    }
    final View view = viewRef.get();
    final boolean isScroll = (i == 1);
    final boolean viewMissing = (view == null);
    final Rect globalRect = new Rect();
    final Rect localRect = new Rect();
    final Rect hitRect = new Rect();
    final int[] locationOnScreen = new int[2];
    final int[] locationInWindow = new int[2];
    final Rect calculatedRect = new Rect();
    boolean globalVisible = false;
    boolean localVisible = false;
    if (view != null) {
      globalVisible = view.getGlobalVisibleRect(globalRect);
      localVisible = view.getLocalVisibleRect(localRect);
      view.getHitRect(hitRect);
      try {
        view.getLocationOnScreen(locationOnScreen);
        view.getLocationInWindow(locationInWindow);
      } catch (Exception e) {
        AdLog.warn("Failure getting view location.", e);
      }
      // Built from the on-screen position plus the view's size; if getLocationOnScreen throws, the
      // position stays at (0, 0).
      calculatedRect.left = locationOnScreen[0];
      calculatedRect.top = locationOnScreen[1];
      calculatedRect.right = calculatedRect.left + view.getWidth();
      calculatedRect.bottom = calculatedRect.top + view.getHeight();
    }
    // 8 is View.GONE and is used when the view has been collected; a set override replaces either
    // value.
    int visibility = 8;
    if (view != null) {
      visibility = view.getWindowVisibility();
    }
    if (forcedWindowVisibility != -1) {
      visibility = forcedWindowVisibility;
    }
    // Visible only when the view still exists, ActivityUtil.isViewVisible accepts it, both
    // visible-rect calls return true and the window visibility is 0 (View.VISIBLE).
    final boolean newVisibility =
        !viewMissing &&
            ActivityUtil.isViewVisible(view, powerManager, keyguardManager) &&
            globalVisible && localVisible && visibility == 0;
    // A scroll check is dropped when the throttle refuses it and visibility has not changed, so a
    // change in visibility is always reported at once.
    if (isScroll && !throttle.tryAcquire() && newVisibility == wasVisible) {
      return;
    }
    // Scroll checks are also dropped while the view stays invisible, even when the throttle allows
    // them. For example, a scroll with wasVisible false and newVisibility false returns here,
    // while a scroll that makes the view visible goes on.
    if (!newVisibility && !wasVisible && i == 1) {
      return;
    }
    // The snapshot records the view's own window visibility rather than the override, and every
    // rect in dp.
    final ViewSnapshot snapshot = new ViewSnapshot(
        AdGlobals.getClock().currentTimeMillis(),
        powerManager.isScreenOn(),
        view != null && AdGlobals.getApiCompat().isViewAttached(view),
        view != null ? view.getWindowVisibility() : 8,
        scaleRect(screenRect),
        scaleRect(calculatedRect),
        scaleRect(globalRect),
        globalVisible,
        scaleRect(localRect),
        localVisible,
        scaleRect(hitRect),
        displayMetrics.density,
        newVisibility);
    // Listeners must not add or remove listeners from onSnapshot, because changing the set during
    // this iteration makes the iterator throw.
    final Iterator<ViewSnapshotListener> iter = listeners.iterator();
    while (iter.hasNext()) {
      iter.next().onSnapshot(snapshot);
    }
    wasVisible = newVisibility;
  }

  /**
   * Runs a check at once, so the new listener, and every other one, gets a snapshot of the current
   * state.
   */
  public final void addListener(ViewSnapshotListener activeViewListener) {
    listeners.add(activeViewListener);
    checkVisibility(3);
  }

  public final void removeListener(ViewSnapshotListener activeViewListener) {
    listeners.remove(activeViewListener);
  }

  /**
   * Created, started and resumed set the override to visible for the activity hosting the view,
   * and paused sets it to invisible. Stopped, destroyed and save-state leave the override as it
   * is. Each lifecycle callback then checks now and again later.
   */
  @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
    applyActivityWindowState(activity, 0);
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onActivityDestroyed(Activity activity) {
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onActivityPaused(Activity activity) {
    applyActivityWindowState(activity, 4);
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onActivityResumed(Activity activity) {
    applyActivityWindowState(activity, 0);
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onActivityStarted(Activity activity) {
    applyActivityWindowState(activity, 0);
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onActivityStopped(Activity activity) {
    checkVisibility(3);
    scheduleCheck();
  }

  @Override public final void onGlobalLayout() {
    checkVisibility(2);
    scheduleCheck();
  }

  /**
   * Scroll events are checked once with no follow-up, and the check is throttled.
   */
  @Override public final void onScrollChanged() {
    checkVisibility(1);
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    // Attaching drops any lifecycle override and registers the observers, receiver and lifecycle
    // callbacks again.
    forcedWindowVisibility = -1;
    observeView(view);
    checkVisibility(3);
  }

  @Override public final void onViewDetachedFromWindow(View view) {
    // The check and the posted follow-up still report to listeners; only the observers, receiver
    // and lifecycle callbacks are removed here.
    forcedWindowVisibility = -1;
    checkVisibility(3);
    scheduleCheck();
    stopObserving(view);
  }
}
