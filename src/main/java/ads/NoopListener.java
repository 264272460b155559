package ads;

/** A listener that ignores every value it receives. */
public final class NoopListener<T> implements ValueListener<T> {

  /**
   * Used as the default listener when the manager is given none.
   */
  public final void onValue(T value) {}
}
