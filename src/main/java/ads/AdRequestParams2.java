package ads;

/**
 * Native ad options of a request: image URLs only, image orientation, multiple images, ad choices
 * placement and video options. Built with {@link Builder}.
 */
@KeepAnnotation
public final class AdRequestParams2 {
    public final boolean onlyUrls;
    /** 0 any, 1 portrait, 2 landscape, -1 unknown. */
    public final int imageOrientation;
    public final boolean multipleImages;
    /** Where the ad choices icon goes. */
    public final int size;
    public final ConfigOptions options;

    private AdRequestParams2(Builder builder) {
        this.onlyUrls = builder.onlyUrls;
        this.imageOrientation = builder.imageOrientation;
        this.multipleImages = builder.multipleImages;
        this.size = builder.size;
        this.options = builder.options;
    }

    /** Collects the options; unset ones keep their defaults. */
    public static final class Builder {
        public boolean onlyUrls = false;
        public int imageOrientation = 0;
        public boolean multipleImages = false;
        public int size = 1;
        public ConfigOptions options;

        public final AdRequestParams2 build() {
            return new AdRequestParams2(this);
        }
    }
}
