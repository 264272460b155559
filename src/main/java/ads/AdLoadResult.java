/*
 * Immutable record of one adapter load attempt, copied from an AdLoadResultBuilder that the load
 * task fills after its wait ends.
 */
package ads;

@KeepAnnotation
public final class AdLoadResult {
    private final String adapterClassName;
    public final String adapterName;
    public final int errorCode;
    public final long latencyMs;

    private AdLoadResult(AdLoadResultBuilder adLoadResultBuilder) {
        this.adapterClassName = adLoadResultBuilder.adapterClassName;
        // adapterName takes the builder's requestId, which the load task sets to the network
        // response's allocation id.
        this.adapterName = adLoadResultBuilder.requestId;
        this.errorCode = adLoadResultBuilder.errorCode;
        this.latencyMs = adLoadResultBuilder.latencyMs;
    }

    AdLoadResult(AdLoadResultBuilder adLoadResultBuilder, byte unused) {
        this(adLoadResultBuilder);
    }
}
