package ads;

import java.util.List;

/**
 * Runs the adapters of a mediation response, one after the other or in parallel, and gives the
 * winning result.
 */
public interface Mediator {
    /** Blocks until an adapter wins or all have failed; error code 1 when none loaded, -1 when cancelled. */
    MediationResult mediate(List<AdNetworkResponse> configs);

    /** Cancels the mediation and the adapter loads still running. */
    void cancel();

    /** The results of the adapters tried so far. */
    List<MediationResult> getResults();
}
