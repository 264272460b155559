package ads;

/**
 * Holds either a value with an optional error, or a load failure; the two constructors never set
 * both.
 */
public final class Outcome<T> {
  public final T value;
  public final NetworkResponse error;
  public final AdLoadException failure;
  /**
   * Mutable so a consumer can mark the outcome as handled.
   */
  public boolean consumed = false;

  private Outcome(T value, NetworkResponse error) {
    this.value = value;
    this.error = error;
    this.failure = null;
  }
  
  Outcome(AdLoadException e) {
    this.value = null;
    this.error = null;
    this.failure = e;
  }

  public static <T> Outcome<T> of(T value, NetworkResponse error) {
    return new Outcome<>(value, error);
  }
}
