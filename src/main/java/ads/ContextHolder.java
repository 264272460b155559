package ads;

/**
 * Holds the shared context-state registry.
 */
final class ContextHolder {
    static final ContextHolder instance = new ContextHolder();

    final ContextRegistry registry = new ContextRegistry();

    private ContextHolder() {
    }
}
