package ads;

/**
 * The device info last read for one context and when it was read.
 */
final class ContextState {
    final DeviceInfoSnapshot snapshot;
    final long readAtMillis;

    ContextState(DeviceInfoSnapshot snapshot, long readAtMillis) {
        this.snapshot = snapshot;
        this.readAtMillis = readAtMillis;
    }
}
