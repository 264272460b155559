package ads;

import java.util.List;

/**
 * Native ad assets for app install ads, including the store name.
 */
public class AppInstallAdAssets extends NativeAdBase {
  public String headline;
  public List<NativeAssets.Item> images;
  public String body;
  public NativeAssets.Item icon;
  public String callToAction;
  public String store;
}
