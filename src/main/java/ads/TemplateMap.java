package ads;

import java.util.HashMap;

/**
 * A map keyed by template id or component class.
 */
public final class TemplateMap<K, V> extends HashMap<K, V> {
}
