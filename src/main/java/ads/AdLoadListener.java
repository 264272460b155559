/*
 * Receives the load outcome that the event relay forwards from a mediation adapter.
 */
package ads;

public interface AdLoadListener {
    void onAdLoadFailed();

    void onAdLoaded();
}
