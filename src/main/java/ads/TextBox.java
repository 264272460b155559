package ads;

/**
 * Where a visible text part sits on screen, and the index of that part.
 */
final class TextBox {
    final float x;
    final float y;
    final float width;
    final float height;
    final int partIndex;

    TextBox(float x, float y, float width, float height, int partIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.partIndex = partIndex;
    }
}
