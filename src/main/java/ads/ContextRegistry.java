package ads;

import android.util.SparseArray;

/**
 * Context states kept by token.
 */
final class ContextRegistry {
    private final SparseArray<ContextState> states = new SparseArray<>();

    final synchronized void putState(int token, ContextState state) {
        this.states.put(token, state);
    }

    final synchronized ContextState getState(int token) {
        return this.states.get(token);
    }
}
