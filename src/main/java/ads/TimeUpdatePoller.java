/*
 * Polls the host's player position every 250 ms on ActivityUtil.handler. It sends a "timeupdate"
 * event in seconds when the position is positive and differs from the last one sent; for example,
 * 1500 ms becomes "1.5". Setting stopped makes the next run end polling; resume restarts it.
 */
package ads;

/**
 * A runnable that polls and reports the current playback time.
 */
@KeepAnnotation
final class TimeUpdatePoller implements Runnable
{
   private AdVideoView host;
   boolean stopped = false;
   @Override
   public final void run()
   {
      if (!this.stopped)
      {
         // Rescheduling happens even with no player, so polling continues until stopped is set.
         if (host.player != null) {
            long position = host.player.getCurrentPosition();
            if (host.lastPosition != position && position > 0L) {
               host.sendEvent("timeupdate", "time", String.valueOf((float)position / 1000.0F));
               host.lastPosition = position;
            }
         }
         this.scheduleNext();
      }
   }
   
   TimeUpdatePoller(AdVideoView host)
   {
      this.host = host;
   }

   final private void scheduleNext()
   {
      // Removing this runnable first keeps at most one copy queued, even when resume is called
      // while a run is already pending.
      ActivityUtil.handler.removeCallbacks(this);
      ActivityUtil.handler.postDelayed(this, 250L);
   }

   public final void resume()
   {
      this.stopped = false;
      this.scheduleNext();
   }

   
}
