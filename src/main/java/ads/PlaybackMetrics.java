/*
 * Holds the collaborators and the timing targets for one playback. The constructor stores the
 * context, source, label, callback and settings, then reads a comma-separated list of target times
 * from the overlay provider's settings. Each entry is parsed into targetTimes by position. The
 * histogram is created with six named buckets whose bounds run from the smallest positive double
 * through 1, 5, 10, 20 and 30 up to Double.MAX_VALUE.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stores and manages metrics related to video playback and playback state.
 */
@KeepAnnotation
public final class PlaybackMetrics
{
   final String[] targetTimeTexts;
   final AccountState source;
   final String label;
   final BridgeConfig callback;
   final NativeTimer settings;
   final Context context;

   /**
    * Adjacent buckets share their bounds, for example 1 to 5 and 5 to 10.
    */
   final Histogram histogram = new Histogram(
      new HistogramBuilder().addBucket("min_1", Double.MIN_VALUE, 1).addBucket("1_5", 1, 5).addBucket("5_10", 5, 10).addBucket("10_20", 10, 20).addBucket("20_30", 20, 30).addBucket("30_max", 30, Double.MAX_VALUE), (byte) 0);
   final long[] targetTimes;
   boolean enabled;
   /* package */ boolean recording;/* package */ boolean timingEnabled;/* package */ boolean hasFrameHash;/* package */ FrameHashTracker hashTracker;/* package */ boolean reported;/* package */ boolean finished;/* package */ boolean paused;/* package */ long lastFrameTime = -1;
   public PlaybackMetrics(Context context, AccountState source, String label, BridgeConfig callback, NativeTimer settings)
   {
      this.context = context;
      this.source = source;
      this.label = label;
      this.callback = callback;
      this.settings = settings;

      String timeTextList = MobileAds.getAdOverlayProvider().getSetting(AppSettings2.FRAME_HASH_TARGETS);
      // With no setting, both target arrays are empty rather than null, so callers can iterate
      // them without checks.
      if (timeTextList == null)
      {
         this.targetTimeTexts = new String[0];
         this.targetTimes = new long[0];
         return;
      }

      // TextUtils.split returns an empty array for an empty string. That gives zero targets
      // without reaching the parse loop.
      String[] timeTexts = TextUtils.split(timeTextList, ",");
      this.targetTimeTexts = new String[timeTexts.length];
      this.targetTimes = new long[timeTexts.length];
      // Positions line up with the input: "100,abc,2500" yields {100, -1, 2500}, so a bad entry
      // never shifts the later ones.
      for (int i = 0; i < timeTexts.length; i++)
         try {
            this.targetTimes[i] = Long.parseLong(timeTexts[i]);
         } catch (NumberFormatException e) {
            AdLog.error("Unable to parse frame hash target time number.", e);
            // -1 marks an unusable target; it stays in place instead of being dropped.
            this.targetTimes[i] = -1;
         }
   }
}
