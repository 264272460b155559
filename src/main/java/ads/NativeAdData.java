/*
 * Public-field carrier for a native ad's text, images, media, rating and override flags, with a
 * trackView hook that does nothing here.
 */
package ads;

import android.os.Bundle;
import android.view.View;

import java.util.List;

@KeepAnnotation
public class NativeAdData {
  public View adChoicesView;
  public String headline;
  public String body;
  public String advertiser;
  public String callToAction;
  
  public List<NativeAd.NativeAdImage> images;
  
  public VideoController mainImage;
  public View mediaView;
  public Object mediaContent;

  public NativeAd.NativeAdImage icon;
  public String price;
  /**
   * This is a boxed Double, so null can stand for no rating, unlike a primitive field.
   */
  public Double starRating;
  public String store;
  
  public boolean overrideImpressionRecording;
  public boolean overrideClickHandling;
  public boolean hasVideoContent;

  /**
   * Starts as an empty Bundle, so extras is non-null unless reassigned.
   */
  public Bundle extras = new Bundle();

  public void trackView(View view) {}
}
