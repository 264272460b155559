package ads;

public final class AdSizeFactory {
  /**
   * Width and height are passed through unchecked.
   */
  public static AdDimensions create(int w, int h, String name) {
    return new AdDimensions(w, h, name);
  }
}
