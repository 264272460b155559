package ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

/**
 * This class corresponds to a pseudo-JavaScript video element, but
 * controlled by the Java side. It will control the flow of video for
 * video overlays.
 */
@KeepAnnotation
public final class VideoPlayer extends AdChoicesInfoFactory {
    /**
     * Guards the mutable playback state.
     */
    final Object lock = new Object();
    /**
     * The current playback state of the video playback.
     */
    @GuardedBy("lock")
    int playbackState;
    /**
     * Whether the video should autoplay.
     */
    @GuardedBy("lock")
    boolean autoPlay = true;
    /**
     * The duration of the video.
     */
    @GuardedBy("lock")
    float duration;

    /**
     * The current time of the video.
     */
    @GuardedBy("lock")
    float currentTime;
    /**
     * Whether or not the video is currently muted.
     */
    @GuardedBy("lock")
    boolean isMuted;

    /**
     * Fixed at construction, so it is read without the lock.
     */
    private final float aspectRatio;
    @GuardedBy("lock")
    private boolean muteStart = true;
    @GuardedBy("lock")
    private boolean customControlsRequested;
    @GuardedBy("lock")
    private boolean clickToExpandRequested;
    /**
     * The listener that receives playback state change notifications.
     */
    @GuardedBy("lock")
    VideoLifecycleCallbacks listener;

    final VideoContainer owner;

    /**
     * Constructor that takes a reference to the view associated with
     * this VideoPlayer.
     */
    public VideoPlayer(final VideoContainer owner, final float aspectRatio, final boolean customControls, final boolean clickToExpand) {
        this.owner = owner;
        this.aspectRatio = aspectRatio;
        this.customControls = customControls;
        this.clickToExpand = clickToExpand;
    }

    /**
     * Declared after the constructor but assigned there once, so reads need no lock.
     */
    private final boolean customControls;
    private final boolean clickToExpand;

    /*
     * Stores the initial state and sends it to the JavaScript side
     * as an "initialState" action.
     */
    public void setInitialState(final AdSizeParcel2 adSizeParcel) {
        // The requested flags are stored under the lock, but the message is built from the parcel
        // directly, so the lock is not held while dispatching.
        synchronized (lock) {
            muteStart = adSizeParcel.muteStart;
            customControlsRequested = adSizeParcel.customControlsRequested;
            clickToExpandRequested = adSizeParcel.clickToExpandRequested;
        }
        // The JavaScript side receives flags as "1" or "0" strings, not booleans.
        String muteStartString = adSizeParcel.muteStart ? "1" : "0";
        String customControlsRequestedString = adSizeParcel.customControlsRequested ? "1" : "0";
        String clickToExpandRequestedString = adSizeParcel.clickToExpandRequested ? "1" : "0";

        Map<String, String> data = MapUtils.newHashMap(3);
        data.put("muteStart", muteStartString);
        data.put("customControlsRequested", customControlsRequestedString);
        data.put("clickToExpandRequested", clickToExpandRequestedString);
        dispatchAction("initialState", Collections.unmodifiableMap(data));
    }

    /**
     * Dispatches a command named by the action given with the associated data.
     * This function handles the actual dispatching of a Javascript event
     * with an action and data bundled together so that the Javascript object
     * that corresponds to this object is aware of the action.
     *
     * @param action The name of the action to send.
     * @param data   The data that should be assocated with the action.
     */
    private void dispatchAction(final String action, final Map<String, String> data) {
        // Copy the data so that the given map is not modified.
        Map<String, String> actionDispatchedAlongWithData;
        // A null map sends just the action. The copy also lets "action" be added when the caller
        // passed an unmodifiable map.
        if (data == null) {
            actionDispatchedAlongWithData = new HashMap<String, String>();
        } else {
            actionDispatchedAlongWithData = new HashMap<String, String>(data);
        }
        // This key overwrites any "action" entry in the caller's data.
        actionDispatchedAlongWithData.put("action", action);
        // Commands go out on a background executor, so they are asynchronous relative to the
        // caller and may arrive in any order.
        AdExecutorServices.executor.execute(new VideoCommandRunnable(this, actionDispatchedAlongWithData));
    }

    @Override
    public int getPlaybackState() {
        synchronized (lock) {
            return playbackState;
        }
    }

    @Override
    public boolean isCustomControlsRequested() {
        synchronized (lock) {
            // Controls need both the constructor's capability and the ad's request from
            // setInitialState.
            return customControls && customControlsRequested;
        }
    }

    @Override
    public void play() {
        dispatchAction("play", null);
    }

    @Override
    public void setCallbacks(final VideoLifecycleCallbacks playbackListener) {
        synchronized (lock) {
            listener = playbackListener;
        }
    }

    @Override
    public void setMuted(final boolean mute) {
        dispatchAction(mute ? "mute" : "unmute", null);
    }

    @Override
    public boolean isMuted() {
        synchronized (lock) {
            return isMuted;
        }
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public VideoLifecycleCallbacks getCallbacks() {
        synchronized (lock) {
            return listener;
        }
    }

    @Override
    public boolean isAutoPlay() {
        synchronized (lock) {
            return autoPlay;
        }
    }

    @Override
    public float getDuration() {
        synchronized (lock) {
            return duration;
        }
    }

    @Override
    public float getCurrentTime() {
        synchronized (lock) {
            return currentTime;
        }
    }

    @Override
    public void pause() {
        dispatchAction("pause", null);
    }

    @Override
    public boolean isClickToExpandEnabled() {
        // Computed before taking the lock, because isCustomControlsRequested takes the same lock itself.
        // Nesting it would still work, since the lock is reentrant, but this keeps the critical
        // section short.
        boolean showClickToExpand = !isCustomControlsRequested();
        synchronized (lock) {
            return showClickToExpand && clickToExpandRequested && clickToExpand;
        }
    }
}
