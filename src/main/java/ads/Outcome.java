package ads;

/**
 * Holds either a value with the network response to cache, if any, or a load failure; the two
 * constructors never set both.
 */
public final class Outcome<T> {
  public final T value;
  public final NetworkResponse cacheResponse;
  public final AdLoadException failure;
  /**
   * Mutable so a consumer can mark the outcome as handled.
   */
  public boolean consumed = false;

  private Outcome(T value, NetworkResponse cacheResponse) {
    this.value = value;
    this.cacheResponse = cacheResponse;
    this.failure = null;
  }
  
  Outcome(AdLoadException e) {
    this.value = null;
    this.cacheResponse = null;
    this.failure = e;
  }

  public static <T> Outcome<T> of(T value, NetworkResponse cacheResponse) {
    return new Outcome<>(value, cacheResponse);
  }
}
