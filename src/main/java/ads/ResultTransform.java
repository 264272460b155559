package ads;

/**
 * Turns one result into another.
 */
@KeepAnnotation
public interface ResultTransform<I, O> {

    O apply(I input);
}
