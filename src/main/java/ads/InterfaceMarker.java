package ads;

/**
 * Empty marker interface.
 */
interface InterfaceMarker {
}
