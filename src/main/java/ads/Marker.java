/*
 * Empty class with no fields or methods, annotated with KeepAnnotation.
 */
package ads;

@KeepAnnotation
public final class Marker {
}
