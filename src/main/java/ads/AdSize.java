package ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Public size of a banner ad in density-independent pixels, with the format name it is requested
 * under; FULL_WIDTH and AUTO_HEIGHT follow the screen.
 */
public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50, "320x50");
    public static final AdSize LARGE_BANNER = new AdSize(320, 100, "320x100");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "300x250");
    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT, "smart_banner");
    public static final AdSize INVALID = new AdSize(0, 0, "invalid");
    private final int width;
    private final int height;
    private final String name;

    public AdSize(int width, int height) {
        this(width, height, (width == FULL_WIDTH ? "FULL" : String.valueOf(width)) + "x" + (height == AUTO_HEIGHT ? "AUTO" : String.valueOf(height)));
    }

    AdSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final boolean isFullWidth() {
        return width == FULL_WIDTH;
    }

    public final boolean isAutoHeight() {
        return height == AUTO_HEIGHT;
    }

    /**
     * A full width is the screen's width.
     */
    public final int getWidthInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return isFullWidth() ? metrics.widthPixels : Math.round(width * metrics.density);
    }

    /**
     * An automatic height is 32, 50 or 90 dp for screens up to 400 dp, up to 720 dp and taller.
     */
    public final int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int heightDp = !isAutoHeight() ? height : screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
        return Math.round(heightDp * metrics.density);
    }

    @Override
    public final String toString() {
        return name;
    }
}
