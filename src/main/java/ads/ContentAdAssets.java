/*
 * Public-field container for content native ad assets, on top of NativeAdBase state.
 */
package ads;

import java.util.List;

public class ContentAdAssets extends NativeAdBase {
  public String headline;
  public List<NativeAd.NativeAdImage> images;
  public String body;
  public NativeAd.NativeAdImage icon;
  public String callToAction;
  public String advertiser;
  public String price;
  public String store;
  /**
   * This is a primitive, so an unset rating reads as 0.0.
   */
  public double starRating;
}
