/*
 * Loads an ad from request options, with an overload that also takes an Outcome.
 */
package ads;

interface AdLoader2 {
    public void loadAd(HttpRequest<?> options);

    public void loadAd(HttpRequest<?> options, Outcome<?> outcome);
}
