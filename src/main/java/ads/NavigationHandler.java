/*
 * Sends a URL either to a Navigator or, when none is given, to each non-empty URL template in a
 * NavigationConfig with the encoded URL substituted; both paths require isAvailable, and isBlocked
 * adds the optedOut flag.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class NavigationHandler {
    private final Context context;
    private Navigator navigator;
    private NavigationConfig config;
    boolean optedOut;

    public NavigationHandler(Context context, Navigator navigator, NavigationConfig config) {
        this.context = context;
        this.navigator = navigator;
        this.config = config;

        // A default config replaces null, so later reads of config never hit null.
        if (this.config == null) {
            this.config = new NavigationConfig();
        }
    }

    private final boolean isAvailable() {
        // Either source enables it: a navigator whose settings disable ads still counts as
        // available if config.enabled is true, and navigate then still goes through that
        // navigator.
        return(this.navigator != null && this.navigator.getSettings().adsEnabled) || this.config.enabled;
    }

    public final void navigate(String url) {
        if (!this.isAvailable()) {
            return;
        }

        url = url == null ? "" : url;

        if (this.navigator != null) {
            this.navigator.navigate(url, null, 3);
        } else if (this.config.enabled && this.config.urls != null) {
            for(String u : this.config.urls) {
                if (!TextUtils.isEmpty(u)) {
                    // Put the encoded target URL into each configured template
                    u = u.replace("{NAVIGATION_URL}", Uri.encode(url));
                    AdGlobals.getActivityUtil();
                    ActivityUtil.openUrl(this.context, "", u);
                }
            }
        }
    }

    public final boolean isBlocked() {
        return(!this.isAvailable()) || this.optedOut;
    }
}
