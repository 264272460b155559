/*
 * Describes an ad slot's size as a parcelable value. The AdSize constructors derive dp and pixel
 * sizes from the display density, while the field constructor takes values already known, one per
 * field. writeToParcel writes each field under a fixed id, and getAdSize rebuilds an AdSize from
 * the stored width, height and name.
 */
package ads;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel of an ad slot's size: its format name, size in dp and pixels, the other sizes it accepts
 * and its kind flags.
 */
@KeepAnnotation
public class AdConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdConfigParcel> CREATOR = new ParcelableAdConfigCreator();
    /** The format name of the size, e.g. "320x50". */
    public final String afmaVersion;
    public final int height;
    public final int heightPixels;
    public final boolean isInterstitial;
    public final int width;
    public final int widthPixels;
    public final AdConfigParcel[] subConfigs;
    public final boolean isNative;
    public final boolean transparent;
    /**
     * The only non-final field; the AdSize constructors leave it false.
     */
    public boolean singleSizeFlag;

    public AdConfigParcel(String afmaVersion, int height, int heightPixels, boolean isInterstitial, int width, int widthPixels, AdConfigParcel[] subConfigs, boolean isNative, boolean transparent, boolean singleSizeFlag) {
        this.afmaVersion = afmaVersion;
        this.height = height;
        this.heightPixels = heightPixels;
        this.isInterstitial = isInterstitial;
        this.width = width;
        this.widthPixels = widthPixels;
        this.subConfigs = subConfigs;
        this.isNative = isNative;
        this.transparent = transparent;
        this.singleSizeFlag = singleSizeFlag;
    }

    public AdConfigParcel(Context context, AdSize adSize) {
        this(context, new AdSize[]{adSize});
    }

    /**
     * The first size is the slot's own; all of them are kept as sub-configs when there are more.
     */
    public AdConfigParcel(Context context, AdSize[] adSizes) {
        // adSizes needs at least one element, or this throws ArrayIndexOutOfBoundsException.
        AdSize adSize = adSizes[0];
        float density = context.getResources().getDisplayMetrics().density;
        isInterstitial = false;
        widthPixels = adSize.getWidthInPixels(context);
        heightPixels = adSize.getHeightInPixels(context);
        // A full-width size has its dp width derived from pixels, e.g. 1080 px at density 2.625
        // gives Math.round(411.43) = 411.
        width = adSize.isFullWidth() ? Math.round(widthPixels / density) : adSize.getWidth();
        height = adSize.isAutoHeight() ? Math.round(heightPixels / density) : adSize.getHeight();
        // A derived size is named from its dp values, e.g. "411x50"; a fixed size keeps its own
        // string.
        afmaVersion = adSize.isFullWidth() || adSize.isAutoHeight() ? width + "x" + height : adSize.toString();
        if (adSizes.length > 1) {
            // The array also holds the first size, so index 0 repeats the slot's own size.
            subConfigs = new AdConfigParcel[adSizes.length];
            for (int i = 0; i < adSizes.length; i++) {
                // Each entry is built from a single size, so its own subConfigs is null and
                // nesting stops at one level.
                subConfigs[i] = new AdConfigParcel(context, adSizes[i]);
            }
        } else {
            subConfigs = null;
        }
        // The AdSize path never marks a slot as interstitial, native or transparent.
        isNative = false;
        transparent = false;
    }

    public final AdSize getAdSize() {
        return AdSizeFactory.create(width, height, afmaVersion);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 to 11 must match ParcelableAdConfigCreator.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, afmaVersion);
        ParcelWriter.writeInt(parcel, 3, height);
        ParcelWriter.writeInt(parcel, 4, heightPixels);
        ParcelWriter.writeBoolean(parcel, 5, isInterstitial);
        ParcelWriter.writeInt(parcel, 6, width);
        ParcelWriter.writeInt(parcel, 7, widthPixels);
        ParcelWriter.writeTypedArray(parcel, 8, subConfigs, flags);
        ParcelWriter.writeBoolean(parcel, 9, isNative);
        ParcelWriter.writeBoolean(parcel, 10, transparent);
        ParcelWriter.writeBoolean(parcel, 11, singleSizeFlag);
        // Closes the header opened above; it must come after every field is written.
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
