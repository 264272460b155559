/*
 * Callable that returns the cookie string for one fixed ad host from the container's cookie
 * manager, or an empty string when cookie sync is off or no cookie manager is available.
 */
package ads;

import android.webkit.CookieManager;

import java.util.concurrent.Callable;

final class CookieCallable implements Callable {
    private final ContainerHolder owner;

    CookieCallable(ContainerHolder containerHolder) {
        this.owner = containerHolder;
    }

    @Override
    public final Object call() {
        String str = "";
        if (MobileAds.getAdOverlayProvider().get(AppSettings2.cookieSyncEnabled).booleanValue()) {
            CookieManager cookieManager = AdGlobals.getApiCompat().getCookieManager(this.owner.container.context);
            if (cookieManager != null) {
                // Whatever getCookie returns is passed through unchanged.
                return cookieManager.getCookie("googleads.g.doubleclick.net");
            }
        }
        return str;
    }
}
