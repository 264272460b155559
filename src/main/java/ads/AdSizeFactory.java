/*
 * Static factory that passes width, height and name straight into a new AdSize.
 */
package ads;

public final class AdSizeFactory {
  public static AdSize create(int w, int h, String name) {
    return new AdSize(w, h, name);
  }
}
