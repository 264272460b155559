package ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Latency and event record of one action ("make_wv" for a web view): named parameters and
 * "label.millis" marks measured from NativeTimers. A merged config takes over the other's
 * parameters.
 */
final class BridgeConfig {
  private final Object lock = new Object();
  private final boolean enabled;
  private final List<String> marks = new ArrayList<>();
  private final Map<String, String> params = new LinkedHashMap<>();

  BridgeConfig(boolean enabled, String action, String adId) {
    this.enabled = enabled;
    put("action", action);
    put("ad_id", adId);
  }

  /** Sets a parameter; nothing is kept when recording is off or the value is null. */
  final void put(String key, String value) {
    if (!enabled || key == null || value == null) {
      return;
    }
    synchronized (lock) {
      params.put(key, value);
    }
  }

  final void logEvent(String key, String value) {
    put(key, value);
  }

  final void merge(BridgeConfig other) {
    if (other == null) {
      return;
    }
    synchronized (lock) {
      synchronized (other.lock) {
        params.putAll(other.params);
      }
    }
  }

  final NativeTimer startTimer() {
    return NativeTimer.now();
  }

  /** Records the time since the timer started under each label; false when nothing was kept. */
  final boolean stopTimer(NativeTimer timer, String... labels) {
    if (!enabled || timer == null) {
      return false;
    }
    long elapsed = SystemClock.elapsedRealtime() - timer.startTime;
    synchronized (lock) {
      for (String label : labels) {
        marks.add(label + "." + elapsed);
      }
    }
    return true;
  }

  final Map<String, String> getParams() {
    synchronized (lock) {
      return new LinkedHashMap<>(params);
    }
  }

  /** The marks as one comma-separated string. */
  final String getMarks() {
    synchronized (lock) {
      return android.text.TextUtils.join(",", marks);
    }
  }
}
