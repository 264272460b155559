package ads;

/**
 * Failure side of a callback pair: called when the value cannot be had.
 */
@KeepAnnotation
public interface FailListener {

    void onFailure();
}
