/*
 * Drives a banner-style ad inside a host ViewGroup. The size and ad unit ID are set once, either
 * from XML attributes in the constructor or through the setters. The first loadAd lazily creates
 * the remote AdManager. Listeners set before then are kept in fields and handed to the manager
 * when it is made; listeners set afterwards are also forwarded at once. Every call into the
 * manager catches RemoteException, logs it and falls back to null or to the local value.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

@KeepAnnotation
public final class AdView2
{
  /**
   * This signal is passed to BannerCreator when loadAd makes the manager.
   */
  public final CompletionSignal loadCompleteSignal = new CompletionSignal();

  private final AdRequestFactory configuration;

  /**
   * The ad frame is added to this view, and it is asked to re-layout after size changes.
   */
  public ViewGroup container;

  /**
   * Null until set. getAdSize falls back to the first entry when the manager cannot answer.
   */
  public AdSize[] adSizes;

  public String adUnitId;

  /**
   * Null until the first loadAd; most methods check for null before calling out.
   */
  public AdManager adManager;

  private final AtomicBoolean isInitialized;

  /**
   * AdViewListener gives this the manager's video controller on some events.
   */
  public final VideoController adStateTracker;

  /**
   * viewType 1 sets singleSizeFlag on every size parcel this class builds; any other value clears
   * it.
   */
  public int viewType;

  /**
   * Forwards manager events to the listener that setAdLoadListener installs under this delegate's
   * lock.
   */
  public final ForwardingAdListener adEventDelegate;

  public boolean loadingEnabled;

  public AdListener adLoadListenerDelegate;

  public VideoCallback adListener;

  public AppEventCallback videoEventListener;

  public AppEventListener appEventListener;

  public AdClickListener adClickListener;

  public OnPaidEventListener onPaidEventListener;

  /**
   * With attrs, it reads exactly one ad size and the unit ID from XML. A different size count, or
   * an IllegalArgumentException from AdAttributes, draws the message into the container and leaves
   * adSizes and adUnitId null.
   */
  private AdView2(ViewGroup container, AttributeSet attrs, AdRequestFactory configuration, int viewType)
  {
    adStateTracker = new VideoController();
    adEventDelegate = new AdViewListener(this);
    this.container = container;
    this.configuration = configuration;
    adManager = null;
    isInitialized = new AtomicBoolean(false);
    this.viewType = viewType;
    if (attrs != null)
    {
      Context context = container.getContext();

      try
      {
        AdAttributes attributes = new AdAttributes(context, attrs);
        if (attributes.adSizes.length == 1)
        {
          adSizes = attributes.adSizes;
          adUnitId = attributes.adUnitId;
        }
        else
        {
          throw new IllegalArgumentException("The adSizes XML attribute is only allowed on PublisherAdViews.");
        }

      }
      catch (IllegalArgumentException e)
      {
        MobileAds.getUtils();
        DensityUtils.drawMessage(container, new AdConfigParcel(context, AdSize.INVALID), e.getMessage(), e.getMessage());
        // Returning here also skips the edit-mode preview below, which reads adSizes[0].
        return;
      }

      // In a layout editor preview, it draws a placeholder at the first ad size instead of
      // loading.
      if (container.isInEditMode())
      {
        MobileAds.getUtils();
        AdSize adSize = adSizes[0];
        int type = this.viewType;
        AdConfigParcel adConfig = new AdConfigParcel(context, adSize);
        adConfig.singleSizeFlag = isSingleSizeFlag(type);
        DensityUtils.drawMessage(container, adConfig, "Ads by Google", -16777216, -1);
      }
    }
  }

  public AdView2(ViewGroup container, int viewType)
  {
    this(container, null, AdRequestFactory.INSTANCE, viewType);
  }

  public AdView2(ViewGroup container, AttributeSet attrs, int viewType)
  {
    this(container, attrs, AdRequestFactory.INSTANCE, viewType);
  }


  /**
   * For example, viewType 1 gives singleSizeFlag true and viewType 0 gives false.
   */
  public static AdConfigParcel createAdSizeParcel(Context context, AdSize[] sizes, int viewType)
  {
    AdConfigParcel adConfig = new AdConfigParcel(context, sizes);
    adConfig.singleSizeFlag = isSingleSizeFlag(viewType);
    return adConfig;
  }

  private static boolean isSingleSizeFlag(int viewType)
  {
    return viewType == 1;
  }

  /**
   * Returns null before the first loadAd or when the remote call fails.
   */
  public final AdChoicesInfo getVideoController() {
    if (adManager == null) {
      return null;
    }
    try {
      return adManager.getVideoController();
    }
    catch (RemoteException e)
    {
      AdLog.logError("#007 Could not call remote method.", e);
      return null;
    }
  }

  /**
   * Prefers the size the manager reports. When there is no manager, the manager returns null, or
   * the call fails, it uses the first local size, or null if none is set.
   */
  public final AdSize getAdSize()
  {
    try
    {
      if (adManager != null) {
        AdConfigParcel adConfig = adManager.getAdSizeParcel();
        if (adConfig != null) {
          return adConfig.getAdSize();
        }
      }
    }
    catch (RemoteException e) {
      AdLog.logError("#007 Could not call remote method.", e);
    }
    if (adSizes != null) {
      return adSizes[0];
    }
    return null;
  }


  /**
   * Throws once any non-null ID is present, whether it came from XML, from an earlier call, or
   * from getAdUnitId caching the manager's value.
   */
  public final void setAdUnitId(String adUnitId)
  {
    if (this.adUnitId != null){
      throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
    }
    this.adUnitId = adUnitId;
  }

  /**
   * The listener is stored for the first loadAd. If the manager exists, it is also sent wrapped in
   * a CallbackForwarder; null clears it there.
   */
  public final void setAdListener(VideoCallback listener)
  {
    try
    {
      adListener = listener;
      if (adManager != null) {
        adManager.setAdClickListener(listener != null ? new CallbackForwarder(listener) : null);
      }
    }
    catch (RemoteException e)
    {
      AdLog.logError("#007 Could not call remote method.", e);
    }
  }

  /**
   * This works like setAdListener, wrapping the callback in an AppEventForwarder.
   */
  public final void setAppEventListener(AppEventCallback callback) {
    try
    {
      videoEventListener = callback;
      if (adManager != null) {
        adManager.setAppEventListener(callback != null ? new AppEventForwarder(callback) : null);
      }
    }
    catch (RemoteException e)
    {
      AdLog.logError("#007 Could not call remote method.", e);
    }
  }

  /**
   * Throws if sizes are already set, including from XML; setAdSizesUnchecked skips this check.
   */
  public final void setAdSizes(AdSize... sizes)
  {
    if (adSizes != null)
      throw new IllegalStateException("The ad size can only be set once on AdView.");
    setAdSizesUnchecked(sizes);
  }

  /**
   * When no ID was set, it caches the manager's ID so later calls skip the remote call.
   */
  public final String getAdUnitId()
  {
    if ((adUnitId == null) && (adManager != null)) {
      try
      {
        adUnitId = adManager.getAdUnitId();
      }
      catch (RemoteException e)
      {
        AdLog.logError("#007 Could not call remote method.", e);
      }
    }
    return adUnitId;
  }
  /**
   * Returns null when there is no manager or the remote call fails.
   */
  public final String getMediationAdapterClassName() {
    try {
      if (adManager != null) {
        String str = adManager.getMediationAdapterClassName();

        return str;
      }
    } catch (RemoteException e) {
      AdLog.logError("#007 Could not call remote method.", e);
    }

    return null;
  }
  /**
   * The sizes are stored even if the remote update fails, and the container is asked to re-layout
   * in every case.
   */
  public final void setAdSizesUnchecked(AdSize... sizes)
  {
    adSizes = sizes;
    try
    {
      if (adManager != null)
        adManager.setAdSize(createAdSizeParcel(container.getContext(), adSizes, viewType));
    }
    catch (RemoteException e)
    {
      AdLog.logError("#007 Could not call remote method.", e);
    }
    container.requestLayout();
  }
  /**
   * adLoadListenerDelegate keeps a copy, while the delegate's own listener is swapped under
   * delegate.lock.
   */
  public final void setAdLoadListener(AdListener listener)
  {
    adLoadListenerDelegate = listener;
    ForwardingAdListener delegate = adEventDelegate;
    synchronized (delegate.lock) {
      delegate.listener = listener;
    }
  }

  /**
   * The first load makes the banner's ad manager through AdFactory and BannerCreator, hands it
   * the stored listeners and adds its ad frame to the container; every load sends the request as
   * AdRequestFactory converts it.
   */
  public final void loadAd(AdRequest2 request)
  {
    try
    {
      Context context = container.getContext();
      if (adManager == null)
      {
        // Only the first load checks both values; after the manager exists, this branch is
        // skipped.
        if ((adSizes == null) || (adUnitId == null)) {
          throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        adManager = AdFactory.createRewardedVideoAd(context, false, new BannerCreator(MobileAds.getAdFactory(), context, createAdSizeParcel(context, adSizes, viewType), adUnitId, loadCompleteSignal));
        // Manager events go to adEventDelegate, an AdViewListener.
        adManager.setListener(new ListenerForwarder(adEventDelegate));
        if (adListener != null) {
          adManager.setAdClickListener(new CallbackForwarder(adListener));
        }
        if (videoEventListener != null) {
          adManager.setAppEventListener(new AppEventForwarder(videoEventListener));
        }
        ObjectWrapper adFrame = adManager.getAdFrame();
        // The frame is added to the container only when the manager returns one.
        if (adFrame != null) {
          container.addView((View) ObjectWrappers.unwrap(adFrame));
        }
      }
      adManager.loadAd(AdRequestFactory.createRequest(context, request));
    }
    catch (RemoteException e)
    {
      AdLog.logError("#007 Could not call remote method.", e);
    }
  }

}
