package ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

/**
 * Public base of the app-install and content native ads, with the image and attribution types
 * they hand out.
 */
@KeepAnnotation
public abstract class NativeAd {
    /** An image asset of a native ad: drawable, source URI and scale. */
    public abstract static class NativeAdImage {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    /** The attribution (ad choices) of a native ad; the wrappers read it once from the binder. */
    public abstract static class NativeAdAttribution {
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getStore();

    public abstract List<NativeAdImage> getImages();

    public abstract NativeAdImage getMainImage();

    public abstract VideoController getVideoController();

    /** The remote icon object, wrapped; read by the ad view. */
    protected abstract Object getIcon();
}
