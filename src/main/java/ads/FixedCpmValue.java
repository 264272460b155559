/*
 * Metadata stub whose getVersion reports a fixed CPM value passed at construction.
 */
package ads;

final class FixedCpmValue extends MediationResponseMetadataStub {
    private final int cpm;

    FixedCpmValue(int cpm) {
        this.cpm = cpm;
    }

    @Override
    public final int getVersion() {
        return this.cpm;
    }
}
