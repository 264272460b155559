package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Public native ad types: the image and attribution that app-install, content and unified native
 * ads hand out. The ad bases do not extend this class, so its NativeAdImage does not hide the
 * binder interface of that name in them.
 */
@KeepAnnotation
public final class NativeAd {
    private NativeAd() {
    }

    /** An image asset of a native ad: drawable, source URI and scale. */
    public abstract static class NativeAdImage {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    /** The attribution (ad choices) of a native ad; the wrappers read it once from the binder. */
    public abstract static class NativeAdAttribution {
    }
}
