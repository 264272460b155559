package ads;

/**
 * Something with a lifecycle of its own, such as a player surface.
 */
public interface Lifecycle {
}
