package ads;

/**
 * Hands out the context state registered under a token.
 */
interface StateSource {

    ContextState getState(int token);
}
