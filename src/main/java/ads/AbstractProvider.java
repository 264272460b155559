package ads;

/**
 * Client-side provider held by {@link MobileAds}, one per process.
 */
@KeepAnnotation
public final class AbstractProvider {
}
