package ads;

/**
 * A message nested in AdRequest (field 4). It declares no fields of its own: what it carries is kept as
 * unknown fields (Message2.mergeFrom) and written back.
 */
public final class RequestContext extends Message2<RequestContext> {
}
