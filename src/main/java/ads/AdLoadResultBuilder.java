/*
 * Mutable holder whose package-visible fields are set directly, then copied into an AdLoadResult
 * by build.
 */
package ads;

public final class AdLoadResultBuilder {
    String adapterClassName;
    int errorCode;
    long latencyMs;
    String requestId;

    public final AdLoadResult build() {
        return new AdLoadResult(this, (byte) 0);
    }
}
