package ads;

/**
 * An ad source that loads native ads; hidden ad results for it go to the native ad loader.
 */
public interface NativeAdSource extends AdRequester {
}
