/*
 * Reads orientation settings from the ad's command parameters. forceOrientation is null when
 * absent; allowOrientationChange is true when the key is missing, and otherwise true only for the
 * text "true", ignoring case.
 */
package ads;

import java.util.Map;

@KeepAnnotation
public final class OrientationProperties {
    public final String forceOrientation;
    public final boolean allowOrientationChange;
    public final AdWebView adView;

    public OrientationProperties(AdWebView adView, Map<String, String> params) {
        this.adView = adView;
        this.forceOrientation = params.get("forceOrientation");
        this.allowOrientationChange = params.containsKey("allowOrientationChange") ? Boolean.parseBoolean(params.get("allowOrientationChange")) : true;
    }
}
