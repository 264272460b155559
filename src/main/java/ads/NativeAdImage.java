/*
 * Binder interface for a native ad image's wrapped object, URI and scale.
 */
package ads;

import android.net.Uri;
import android.os.IInterface;

public interface NativeAdImage extends IInterface {
  ObjectWrapper getImageObject();

  Uri getUri();

  double getScale();
}
