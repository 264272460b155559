package ads;

/**
 * Thrown when click signals cannot be added to an ad URL.
 */
@KeepAnnotation
public final class UrlParamException extends Exception {
    public UrlParamException(String message) {
        super(message);
    }
}
