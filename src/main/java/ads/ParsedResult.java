package ads;

/**
 * A native ad built from its JSON by a ResultParser.
 */
public interface ParsedResult {
}
