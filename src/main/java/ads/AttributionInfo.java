/*
 * Binder interface returning an attribution's text and its list of images.
 */
package ads;

import android.os.IInterface;

import java.util.List;

public interface AttributionInfo extends IInterface {
  String getText();

  List<NativeAdImage> getImages();
}
