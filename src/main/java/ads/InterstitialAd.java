/*
 * Holds an interstitial's state, listeners and remote AdManager. The methods shown here read
 * mediation extras and guard calls that need the manager.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

@KeepAnnotation
public final class InterstitialAd
{
  public final CompletionSignal loadCompleteSignal = new CompletionSignal();
  public final Context context;
  private final AdRequestFactory configuration;
  public AdManager adManager;
  public AdLoadListener adLoadListener;
  public String adUnitId;
  public boolean isLoaded;
  public boolean isLoading;
  public VideoCallback adListener;
  public AdClickListener videoListener;
  public AdListenerBase rewardedListener;
  public AppEventListener adClickListener;
  public AppEventCallback appEventListener;
  public RewardListener onPaidEventListener;

  public InterstitialAd(Context context)
  {
    this(context, AdRequestFactory.INSTANCE);
  }

  private InterstitialAd(Context context, AdRequestFactory configuration)
  {
    this.context = context;
    this.configuration = configuration;
  }
  
  public final Bundle getMediationExtras()
  {
    try {
    // Returns an empty Bundle, never null, when there is no manager or the remote call fails.
    if (adManager != null)
    	return adManager.getMediationExtras(); 
    } catch (RemoteException e) {
    	AdLog.logError("#008 Must be called on the main UI thread.", e);}
    return new Bundle();
    }
  
  /**
   * Throws IllegalStateException naming methodName when adManager is null.
   */
  public final void ensureAdManagerSet(String methodName)
  {
    if (adManager == null) {
      // The capacity is only a size hint, and the builder grows if the text is longer.
      // String.valueOf makes a null name count as "null".
      StringBuilder builder = new StringBuilder(63 + String.valueOf(methodName).length());
      builder.append("The ad unit ID must be set on InterstitialAd before ");
      builder.append(methodName);
      builder.append(" is called.");
      throw new IllegalStateException(builder.toString());
    }
  }
}
