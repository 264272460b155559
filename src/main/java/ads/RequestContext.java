package ads;

/**
 * A message nested in AdRequest (field 4). It declares no fields of its own: what it carries is kept as
 * unknown fields and written back.
 */
public final class RequestContext extends Message2<RequestContext> {
    public RequestContext() {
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
