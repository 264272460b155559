package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Local NativeAdImage binder holding a drawable, URI and scale taken from a mapped native ad.
 */
public final class SimpleNativeAdImage extends NativeAdImageStub {
    private final Drawable drawable;
    private final Uri uri;
    private final double scale;

    public SimpleNativeAdImage(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }

    @Override
    public final ObjectWrapper getImageObject() {
        return ObjectWrappers.wrap(drawable);
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final double getScale() {
        return scale;
    }
}
