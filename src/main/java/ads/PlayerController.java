package ads;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Places the native video view of an ad's web view in the container above the web content and
 * holds it while it is shown.
 */
public final class PlayerController {
    private final Context context;
    final ViewGroup container;
    private final AdWebView webView;
    AdVideoView videoView;

    public PlayerController(Context context, ViewGroup container, AdWebView webView) {
        this.context = context;
        this.container = container;
        this.webView = webView;
    }
}
