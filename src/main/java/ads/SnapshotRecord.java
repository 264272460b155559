package ads;

/**
 * One link of a SnapshotStream item: its type, the record it is linked to, and the link's values.
 */
public final class SnapshotRecord {
    final int type;
    SnapshotRecord link;
    int strength;
    int alternateIndex;
    int index;
    int extra;
    boolean userCreated;

    SnapshotRecord(int type) {
        this.type = type;
    }

    int flag() {
        return this.strength;
    }

    void writeEntry(SnapshotRecord link, int strength, int alternateIndex, int index, int extra, boolean userCreated) {
        this.link = link;
        this.strength = strength;
        this.alternateIndex = alternateIndex;
        this.index = index;
        this.extra = extra;
        this.userCreated = userCreated;
    }
}
