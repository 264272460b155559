package ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The web view's native bridge record: its BridgeConfig and the named timers started on it
 * ("native:view_create", "native:view_load", "native:view_show").
 */
final class AdConfig {
  final BridgeConfig bridgeConfig;
  private final Map<String, NativeTimer> timers = new HashMap<>();

  AdConfig(BridgeConfig bridgeConfig) {
    this.bridgeConfig = bridgeConfig;
  }

  final synchronized void addTimer(String name, NativeTimer timer) {
    timers.put(name, timer);
  }

  final synchronized NativeTimer getTimer(String name) {
    return timers.get(name);
  }
}
