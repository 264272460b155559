/*
 * Strongly held view and ad request pair that is its own parent. It counts as gone only if either
 * value was null at construction, so that answer never changes.
 */
package ads;

import android.view.View;

public final class ViewPairSource
  implements ViewSource
{
  private final View view;
  private final AdRequestConfig adRef;

  public ViewPairSource(View view, AdRequestConfig adRequest)
  {
    this.view = view;
    this.adRef = adRequest;
  }

  @Override
  public final View getView()
  {
    return this.view;
  }

  @Override
  public final ViewSource getParent()
  {
    return this;
  }

  @Override
  public final boolean isGone()
  {
    return this.adRef == null || this.view == null;
  }
}
