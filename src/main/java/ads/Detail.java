package ads;

/**
 * A message nested in Record and Report. It declares no fields of its own: what it carries is kept as
 * unknown fields (Message2.mergeFrom) and written back.
 */
public final class Detail extends Message2<Detail> {
}
