package ads;

import android.annotation.TargetApi;
import android.app.DownloadManager;

/**
 * An {@link ApiLevel9Util} provides methods that may or may not be available depending on the
 * version of the Android SDK which is being used. Note that methods found in this class are not
 * necessarily supported by every version of the Android SDK. Please check the javadoc for each
 * specific method.
 */
@TargetApi(9)
public class ApiLevel9Util extends ApiLevelUtil {

  /**
   * Reaches the package-private base constructor.
   */
  public ApiLevel9Util() {
    super((byte) 0);
  }

  @Override
  public final int getBaseLevel() {
    // Base level 6, min 7 replace the defaults of 0 and 1; max stays 5.
    return 6;
  }

  @Override
  public final int getMinLevel() {
    return 7;
  }

  @Override
  public boolean setRunningNotification(DownloadManager.Request request) {
    // Older API; the level 11 subclass overrides with notification visibility.
    request.setShowRunningNotification(true);
    return true;
  }
}
