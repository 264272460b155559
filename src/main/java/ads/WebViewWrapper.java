/*
 * Declares no methods and serves purely as a type.
 */
package ads;

public interface WebViewWrapper {
}
