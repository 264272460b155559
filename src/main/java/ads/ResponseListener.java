package ads;

/**
 * Success side of a callback pair: receives the value once it is ready.
 */
@KeepAnnotation
public interface ResponseListener<T> {

    void onResponse(T result);
}
