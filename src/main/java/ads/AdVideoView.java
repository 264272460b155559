package ads;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The native video view an ad's web view places over itself: plays with a MediaPlayer and reports
 * its events to the web view as "onVideoEvent" messages.
 */
public final class AdVideoView extends FrameLayout {
    /** Playback state that teardown callbacks can read. */
    static final class State {
        volatile boolean destroyed;
    }

    final State state = new State();
    private final AdWebView webView;
    MediaPlayer player;
    long lastPosition = -1L;

    AdVideoView(Context context, AdWebView webView) {
        super(context);
        this.webView = webView;
    }

    /** Sends the event with key/value pairs to the web view. */
    final void sendEvent(String event, String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        this.webView.dispatchEvent("onVideoEvent", params);
    }

    final void pause() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            sendEvent("pause");
        }
    }

    /** Releases the player; the view shows nothing afterwards. */
    final void release() {
        if (this.player != null) {
            this.player.reset();
            this.player.release();
            this.player = null;
        }
    }
}
