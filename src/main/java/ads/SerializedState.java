/*
 * In-memory copy of a snapshot stream's header and entry list. The constructor reads version,
 * flags, length, offset and then the entries. writeTo emits them in that same order, with one
 * beginEntry and writeEntry pair per entry, so the copy can be replayed into another stream.
 */
package ads;

import java.util.ArrayList;

public final class SerializedState {
    ArrayList<SnapshotEntry> entries;
    int flags;
    int length;
    int offset;
    int version;

    static final class SnapshotEntry {
        SnapshotRecord link;
        int flag;
        int index;
        int extra;
        SnapshotRecord source;

        /**
         * Flag, index and extra are copied here, so later changes to the record do not reach
         * writeTo; the record is kept for its type.
         */
        public SnapshotEntry(SnapshotRecord snapshotRecord) {
            this.source = snapshotRecord;
            this.link = snapshotRecord.link;
            this.flag = snapshotRecord.flag();
            this.index = snapshotRecord.index;
            this.extra = snapshotRecord.extra;
        }
    }

    public SerializedState(SnapshotStream snapshotStream) {
        this.entries = new ArrayList<>();
        this.version = snapshotStream.readVersion();
        this.flags = snapshotStream.readFlags();
        this.length = snapshotStream.readLength();
        this.offset = snapshotStream.readOffset();
        ArrayList<SnapshotRecord> readEntries = snapshotStream.readEntries();
        int size = readEntries.size();
        for (int i = 0; i < size; i++) {
            this.entries.add(new SnapshotEntry(readEntries.get(i)));
        }
    }

    public final void writeTo(SnapshotStream snapshotStream) {
        snapshotStream.writeVersion(this.version);
        snapshotStream.writeFlags(this.flags);
        snapshotStream.writeLength(this.length);
        snapshotStream.writeOffset(this.offset);
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            SnapshotEntry snapshotEntry = this.entries.get(i);
            // The fourth writeEntry argument is always -1 and the last always false, whatever the
            // entry held.
            snapshotStream.beginEntry(snapshotEntry.source.type).writeEntry(snapshotEntry.link, snapshotEntry.flag, -1, snapshotEntry.index, snapshotEntry.extra, false);
        }
    }
}
