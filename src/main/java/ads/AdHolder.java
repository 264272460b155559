/*
 * Mutable holder with a single public string field and no accessors.
 */
package ads;

@Deprecated
public final class AdHolder {
  public String value;
}
