/*
 * Contract for a view that hosts video playback: it exposes the player controller, video size,
 * context and activity, player listener, URL, settings and ad configuration, and accepts mute,
 * hide and background-colour changes.
 */
package ads;

import android.app.Activity;
import android.content.Context;

@KeepAnnotation
public interface VideoContainer extends Lifecycle, ViewHost, JsonMessageSink
{
   public PlayerController getController();
   public int getVideoHeight();
   public int getVideoWidth();
   public void setListener(VideoPlayer videoPlayerHost);
   public void hide();
   public Context getContext();
   public VideoPlayer getPlayerListener();
   public String getUrl();
   public void setBackgroundColor(int backgroundColor);
   public NativeTimer getSettings();
   public void setMuted(boolean mute);
   public Activity getActivity();
   public AccountState getVideoSource();
   public AdServices getAdSlot();
   public AdConfig getAdConfig();
}
