/*
 * Empty marker interface; it declares no methods or constants.
 */
package ads;

public interface AdMarker {}
