/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package ads;

public interface AdMarker2 {
}
