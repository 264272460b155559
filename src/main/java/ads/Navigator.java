package ads;

import android.view.View;

import java.util.Map;

/**
 * Follows what an ad opens and whether its view is seen: the URLs it navigates to and the
 * visibility of its view, until released.
 */
interface Navigator {

  /** The navigator's settings; navigation goes through it only when ads are enabled. */
  final class Settings {
    final boolean adsEnabled;

    Settings(boolean adsEnabled) {
      this.adsEnabled = adsEnabled;
    }
  }

  Settings getSettings();

  /** Records a URL the ad opens, with its headers (or null) and the kind of navigation. */
  void navigate(String url, Map<String, String> headers, int type);

  /** A navigation started by the ad itself, kind 3. */
  default void navigate(String url) {
    navigate(url, null, 3);
  }

  boolean isVisible();

  void updateVisibility(View view);

  void release();
}
