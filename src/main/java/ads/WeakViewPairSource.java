/*
 * Weakly held view and ad request pair that becomes gone as soon as either is collected. Each
 * getParent call takes a strong snapshot of both into a new ViewPairSource; the snapshot may hold
 * nulls and then reports itself gone.
 */
package ads;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewPairSource
  implements ViewSource
{
  private final WeakReference<View> viewRef;
  private final WeakReference<AdRequestConfig> adRef;

  public WeakViewPairSource(View view, AdRequestConfig adRequest)
  {
    this.viewRef = new WeakReference<>(view);
    this.adRef = new WeakReference<>(adRequest);
  }

  @Override
  public final View getView()
  {
    return this.viewRef.get();
  }

  @Override
  public final ViewSource getParent()
  {
    return new ViewPairSource(this.viewRef.get(), this.adRef.get());
  }

  @Override
  public final boolean isGone()
  {
    return this.viewRef.get() == null || this.adRef.get() == null;
  }
}
