/*
 * Reports the device's music stream volume as a fraction, and keeps a per-instance volume and mute
 * flag that are guarded by the instance lock.
 */
package ads;

import android.content.Context;
import android.media.AudioManager;

@KeepAnnotation
public final class VolumeController
{
    public static float getVolumeLevel(Context context)
    {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null)
        {
            // Without an audio service the level is reported as 0.
            return 0;
        }

        int stream = AudioManager.STREAM_MUSIC;

        int maxVolume = audioManager.getStreamMaxVolume(stream);
        int volume = audioManager.getStreamVolume(stream);

        // A zero maximum would divide by zero, so 0 is returned; otherwise, for example, volume 7
        // of max 15 gives about 0.47.
        if (maxVolume == 0)
        {
            return 0;
        }
        else
        {
            return (float) volume / maxVolume;
        }
    }

    private boolean muted = false;
    private float volume = 1.0f;

    private synchronized boolean isVolumeSet()
    {
        return (volume >= 0);
    }

    public final synchronized float getVolume()
    {
        // A negative stored volume counts as unset, so getVolume falls back to full volume 1.0 in
        // that case.
        if (!isVolumeSet())
        {
            return 1.0f;
        }

        return volume;
    }

    public final synchronized void setVolume(float volume)
    {
        this.volume = volume;
    }

    public final synchronized void setMuted(boolean muted)
    {
        this.muted = muted;
    }

    public final synchronized boolean isMuted()
    {
        return this.muted;
    }
}
