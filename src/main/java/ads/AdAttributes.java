package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The ad sizes and ad unit id an ad view's XML attributes give ("adSize" or a comma separated
 * "adSizes", and "adUnitId"); a missing or unreadable attribute is an IllegalArgumentException.
 */
public final class AdAttributes {
    public final AdSize[] adSizes;
    public final String adUnitId;

    public AdAttributes(Context context, AttributeSet attrs) {
        String adSize = getAttribute(attrs, "adSize");
        String adSizeList = getAttribute(attrs, "adSizes");
        if (!TextUtils.isEmpty(adSize)) {
            adSizes = new AdSize[]{parseAdSize(adSize)};
        } else if (!TextUtils.isEmpty(adSizeList)) {
            String[] names = adSizeList.split("\\s*,\\s*");
            adSizes = new AdSize[names.length];
            for (int i = 0; i < names.length; i++) {
                adSizes[i] = parseAdSize(names[i]);
            }
        } else {
            throw new IllegalArgumentException("Required XML attribute \"adSize\" was missing.");
        }
        adUnitId = getAttribute(attrs, "adUnitId");
        if (TextUtils.isEmpty(adUnitId)) {
            throw new IllegalArgumentException("Required XML attribute \"adUnitId\" was missing.");
        }
    }

    /**
     * Matched by name in any namespace.
     */
    private static String getAttribute(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * A size constant's name or "WIDTHxHEIGHT", where FULL_WIDTH and AUTO_HEIGHT may stand for the
     * numbers.
     */
    private static AdSize parseAdSize(String value) {
        String name = value.trim();
        switch (name) {
            case "BANNER":
                return AdSize.BANNER;
            case "LARGE_BANNER":
                return AdSize.LARGE_BANNER;
            case "MEDIUM_RECTANGLE":
                return AdSize.MEDIUM_RECTANGLE;
            case "SMART_BANNER":
                return AdSize.SMART_BANNER;
        }
        String[] parts = name.split("\\s*[xX]\\s*");
        try {
            if (parts.length == 2) {
                int width = "FULL_WIDTH".equals(parts[0]) ? AdSize.FULL_WIDTH : Integer.parseInt(parts[0]);
                int height = "AUTO_HEIGHT".equals(parts[1]) ? AdSize.AUTO_HEIGHT : Integer.parseInt(parts[1]);
                return new AdSize(width, height);
            }
        } catch (NumberFormatException e) {
            // Reported below like any other unreadable size.
        }
        throw new IllegalArgumentException("Could not parse XML attribute \"adSize\": " + value);
    }
}
