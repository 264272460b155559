/*
 * Looks up context states by integer token under the instance lock; an unknown token gives null.
 */
package ads;

import android.util.SparseArray;

/**
 * Context states kept by token.
 */
final class ContextRegistry {
    private final SparseArray<ContextState> states = new SparseArray<>();

    final synchronized ContextState getState(int token) {
        return this.states.get(token);
    }
}
