/*
 * Callable that enables app cache when a cache directory exists, along with database and DOM
 * storage. It turns on zoom without on-screen controls, blocks content-URI access, and returns
 * Boolean true.
 */
package ads;

import android.content.Context;
import android.webkit.WebSettings;

import java.io.File;
import java.util.concurrent.Callable;

final class WebSettingsConfigurer implements Callable {
  private final Context context;
  private final WebSettings settings;

  WebSettingsConfigurer(Context context, WebSettings settings) {
    this.context = context;
    this.settings = settings;
  }

  @Override
  public final Object call() {
    if (context.getCacheDir() != null) {
      settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
      settings.setAppCacheMaxSize(0);
      settings.setAppCacheEnabled(true);
    }
    // The database path is set even when there is no cache directory.
    File databasePath = context.getDatabasePath("com.google.android.gms.ads.db");
    settings.setDatabasePath(databasePath.getAbsolutePath());
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    // Built-in zoom stays on for gestures while the zoom buttons are hidden.
    settings.setDisplayZoomControls(false);
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);
    settings.setAllowContentAccess(false);
    return Boolean.valueOf(true);
  }
}
