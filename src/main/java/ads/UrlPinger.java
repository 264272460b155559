/*
 * Pings each URL in the list through the checker's lazily created PingSession. Afterwards it
 * unbinds the checker's connection from the activity and clears its factory, session and
 * connection. The context must be an Activity, or the cast throws.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

final class UrlPinger implements PingTask {
  private final List urls;
  private final AppInstallChecker pingHolder;
  private final Context context;

  UrlPinger(List urls, AppInstallChecker pingHolder, Context context) {
    this.urls = urls;
    this.pingHolder = pingHolder;
    this.context = context;
  }

  @Override
  public final void ping() {
    for (Iterator i = urls.iterator(); i.hasNext();) {
      // Each element must be a String, or the cast throws ClassCastException.
      String url = (String) i.next();
      StringBuilder sb = new StringBuilder(13 + String.valueOf(url).length());
      sb.append("Pinging url: ");
      sb.append(url);
      AdLog.debug(sb.toString());
      Uri uri = Uri.parse(url);
      AppInstallChecker checker = pingHolder;
      // With no factory, or when the factory returns null, the URL is only logged.
      if (checker.serviceFactory != null) {
        // Create the session lazily on first use.
        if (checker.service == null) {
          checker.service = checker.serviceFactory.newSession();
        }
        PingSession session = checker.service;
        if (session != null) {
          session.ping(uri);
        }
      }
    }
    AppInstallChecker appInstallChecker = pingHolder;
    Activity activity = (Activity) this.context;
    // Runs once after the loop; with serviceFactory cleared, later pings only log every URL until
    // a new factory is set.
    if (appInstallChecker.connection != null) {
      activity.unbindService(appInstallChecker.connection);
      appInstallChecker.serviceFactory = null;
      appInstallChecker.service = null;
      appInstallChecker.connection = null;
    }
  }
}
