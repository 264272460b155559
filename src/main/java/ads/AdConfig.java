package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The web view's native bridge record: its BridgeConfig and the named timers started on it
 * ("native:view_create", "native:view_load", "native:view_show"). As a size spec it says whether
 * an ad slot is blocked, deferred or empty, or its width and height (AdSizeState.create).
 */
final class AdConfig {
  final BridgeConfig bridgeConfig;
  boolean blocked;
  boolean deferred;
  boolean empty;
  int width;
  int height;
  private final Map<String, NativeTimer> timers = new HashMap<>();

  AdConfig(BridgeConfig bridgeConfig) {
    this.bridgeConfig = bridgeConfig;
  }

  final synchronized void addTimer(String name, NativeTimer timer) {
    timers.put(name, timer);
  }
}
