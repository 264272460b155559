/*
 * Looks up objects by key in a private hash map, returning null for an absent key.
 */
package ads;

import java.util.HashMap;

@Deprecated
public final class AdExtras implements ValueStore {
  private final HashMap<String, Object> values = new HashMap<>();
  
  public final Object getValue(String key) {
    return values.get(key);
  }
}
