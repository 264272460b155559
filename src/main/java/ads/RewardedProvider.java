package ads;

/**
 * Client-side provider of the rewarded ad pieces held by {@link MobileAds}, one per process.
 */
@KeepAnnotation
public final class RewardedProvider {
}
