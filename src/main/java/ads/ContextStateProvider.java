package ads;

/**
 * Looks up a context state by token in the shared registry.
 */
final class ContextStateProvider implements StateSource {
    /**
     * Reads the registry from the shared holder on every call rather than caching it.
     */
    @Override
    public final ContextState getState(int token) {
        ContextRegistry registry = ContextHolder.instance.registry;
        return registry.getState(token);
    }
}
