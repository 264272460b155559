package ads;

/**
 * Video options of native ads: start muted, custom controls and click to expand.
 */
@KeepAnnotation
public final class ConfigOptions {
    public final boolean muteStart;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public ConfigOptions(AdSizeParcel2 parcel) {
        this.muteStart = parcel.muteStart;
        this.customControlsRequested = parcel.customControlsRequested;
        this.clickToExpandRequested = parcel.clickToExpandRequested;
    }
}
