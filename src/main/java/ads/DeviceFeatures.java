/*
 * Feature flags that ReadyEventDispatcher fills in and sends to the ad.
 */
package ads;

public final class DeviceFeatures {
    boolean hasInlineVideo;
    boolean hasTel;
    boolean hasSms;
    boolean hasCalendar;
    boolean hasStorePicture;
}
