package ads;

/**
 * Picks the registered gmsg handlers that a removal applies to.
 */
interface GmsgPredicate<T> {

  boolean apply(T input);
}
