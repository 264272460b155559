package ads;

import android.os.SystemClock;

/**
 * A start time on the elapsed-time clock; a BridgeConfig records the time from it to a label.
 */
final class NativeTimer {
  final long startTime;

  NativeTimer(long startTime) {
    this.startTime = startTime;
  }

  static NativeTimer now() {
    return new NativeTimer(SystemClock.elapsedRealtime());
  }
}
