package ads;

import android.annotation.TargetApi;
import android.net.http.SslError;

/**
 * An {@link ApiLevel14Util} provides methods that may or may not be available depending on the
 * version of the Android SDK which is being used. Note that methods found in this class are not
 * necessarily supported by every version of the Android SDK. Please check the javadoc for each
 * specific method.
 */
@TargetApi(14)
public class ApiLevel14Util extends ApiLevel11Util {

  @Override
  public int getWebLevel() {
    // Web level 1 from here; the base returns 0.
    return 1;
  }

  @Override
  public final String getSslErrorUrl(SslError error) {
    // The error's own url replaces the base class's empty string.
    return error.getUrl();
  }
}
