/*
 * Public-field container for app-install native ad text, images, logo and store, on top of
 * NativeAdBase state.
 */
package ads;

import java.util.List;

public class AppInstallAdAssets extends NativeAdBase {
  public String headline;
  public List<NativeAd.NativeAdImage> images;
  public String body;
  public NativeAd.NativeAdImage logo;
  public String callToAction;
  public String store;
  public String advertiser;
}
