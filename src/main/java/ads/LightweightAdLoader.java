/*
 * An ad loader that never loads. Both load methods log a warning and post a failure notice to
 * ActivityUtil.handler, and the getters report no unit ID, no mediation name and not loading.
 */
package ads;

final class LightweightAdLoader extends AdLoaderStub
{
  final LightweightAdManager parent;

  private LightweightAdLoader(LightweightAdManager parent)
  {
	  this.parent = parent;
  }

  /**
   * The byte argument is ignored and only selects this constructor.
   */
  LightweightAdLoader(LightweightAdManager parent, byte marker)
  {
    this(parent);
  }

  @Override
  public final String getAdUnitId()
  {
    return null;
  }

  @Override
  public final boolean isLoading()
  {
    return false;
  }

  @Override
  public final void loadAd(ParcelableAdRequest request)
  {
	  loadAdWithCount(request, 1);
  }

  @Override
  public final void loadAdWithCount(ParcelableAdRequest request, int count)
  {
    AdLog.logWarning("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    // Posting defers the failure callback until after loadAd returns. The notifier reads the
    // parent's listener when it runs, not at this point.
    ActivityUtil.handler.post(new LightweightAdLoadFailedNotifier(this));
  }

  @Override
  public final String getMediationName()
  {
	  return null;
  }
}
