package ads;

/**
 * A message nested in Envelope. It declares no fields of its own: what it carries is kept as
 * unknown fields and written back.
 */
public final class Reference extends Message2<Reference> {
    public Reference() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    public final ProtoMessage mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
