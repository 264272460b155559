package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Attribution of a native ad: its text and images, with the colours, text size and animation
 * settings of the attribution badge.
 */
public final class ListPage extends AttributionInfoStub {
    private final String text;
    private final List<NativeAdImage> images = new ArrayList<>();
    private final Integer backgroundColor;
    private final Integer textColor;
    private final Integer textSize;
    /** Milliseconds each image is shown. */
    private final int animationMillis;
    private final int maxIterations;
    private final boolean allowPublisherRendering;

    public ListPage(String text, List images, Integer backgroundColor, Integer textColor,
            Integer textSize, int animationMillis, int maxIterations, boolean allowPublisherRendering) {
        this.text = text;
        // Only binder images are kept.
        for (Object image : images) {
            if (image instanceof NativeAdImage) {
                this.images.add((NativeAdImage) image);
            }
        }
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.animationMillis = animationMillis;
        this.maxIterations = maxIterations;
        this.allowPublisherRendering = allowPublisherRendering;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final List<NativeAdImage> getImages() {
        return images;
    }
}
