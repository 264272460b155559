/*
 * Runnable that sends its params map, held by reference, to the player's owner as a "pubVideoCmd"
 * event.
 */
package ads;

import java.util.Map;

final class VideoCommandRunnable implements Runnable {
    private final VideoPlayer player;
    private final Map params;

    VideoCommandRunnable(final VideoPlayer player, final Map params) {
        this.player = player;
        this.params = params;
    }

    @Override
    public void run() {
        player.owner.dispatch("pubVideoCmd", params);
    }
}
