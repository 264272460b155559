package ads;

import java.util.ArrayList;

/**
 * An item whose header values and typed links are saved to and restored from a SerializedState.
 */
public final class SnapshotStream {
    private int version;
    private int flags;
    private int length;
    private int offset;
    private final ArrayList<SnapshotRecord> records = new ArrayList<>();

    int readVersion() {
        return this.version;
    }

    int readFlags() {
        return this.flags;
    }

    int readLength() {
        return this.length;
    }

    int readOffset() {
        return this.offset;
    }

    ArrayList<SnapshotRecord> readEntries() {
        return this.records;
    }

    void writeVersion(int version) {
        this.version = version;
    }

    void writeFlags(int flags) {
        this.flags = flags;
    }

    void writeLength(int length) {
        this.length = length;
    }

    void writeOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the record of the given type, adding it when the item has none yet.
     */
    SnapshotRecord beginEntry(int type) {
        for (SnapshotRecord record : this.records) {
            if (record.type == type) {
                return record;
            }
        }
        SnapshotRecord record = new SnapshotRecord(type);
        this.records.add(record);
        return record;
    }
}
