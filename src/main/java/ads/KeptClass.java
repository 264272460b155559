/*
 * Empty final class carrying the runtime-retained keep annotation.
 */
package ads;

@KeepAnnotation
public final class KeptClass {}
