package ads;

/**
 * A message nested in Envelope. It declares no fields of its own: what it carries is kept as
 * unknown fields (Message2.mergeFrom) and written back.
 */
public final class Reference extends Message2<Reference> {
}
