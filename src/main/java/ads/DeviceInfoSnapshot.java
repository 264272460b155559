/*
 * Immutable record of one device-info reading; DeviceInfoCollector.toSnapshot fills it, and the
 * collector's snapshot constructor takes it back to skip probing again.
 */
package ads;

@KeepAnnotation
public final class DeviceInfoSnapshot {
  /**
   * -2 when audio state could not be read.
   */
  public final int audioMode;
  public final boolean hasMapsApp;
  public final boolean hasBrowser;
  public final String networkOperator;
  public final String countryCode;
  public final boolean appFlag;
  public final boolean contextFlag;
  public final boolean musicActive;
  public final boolean speakerphoneOn;
  public final String language;
  /**
   * Handler versionCode and package name joined by a dot, or null; playStoreVersion uses the same
   * format.
   */
  public final String marketAppVersion;
  public final int musicVolume;
  /**
   * Active network type, -1 if the permission is held but no network is active, and -2 without
   * ACCESS_NETWORK_STATE.
   */
  public final int networkState;
  public final int networkType;
  public final int phoneType;
  public final int ringerMode;
  public final int ringVolume;
  public final float density;
  public final int screenWidth;
  public final int screenHeight;
  /**
   * Fraction of full charge, e.g. 0.45, or -1.0 when no battery intent was returned.
   */
  public final double batteryLevel;
  public final boolean charging;
  public final boolean metered;
  /**
   * Ordinal of the active network's detailed state, or -1 when it was not read.
   */
  public final int detailedState;
  /**
   * Null, with device also null and platformFlag false, when the source collector used the
   * context-only constructor.
   */
  public final String fingerprint;
  public final boolean platformFlag;
  public final String playStoreVersion;
  public final String device;

  DeviceInfoSnapshot(int audioMode, boolean hasMapsApp, boolean hasBrowser, String networkOperator,
      String countryCode, boolean appFlag, boolean contextFlag, boolean musicActive,
      boolean speakerphoneOn, String language, String marketAppVersion, String playStoreVersion,
      int musicVolume, int networkState, int networkType, int phoneType, int ringerMode,
      int ringVolume, float density, int screenWidth, int screenHeight, double batteryLevel,
      boolean charging, boolean metered, int detailedState, String fingerprint,
      boolean platformFlag, String device) {
    this.audioMode = audioMode;
    this.hasMapsApp = hasMapsApp;
    this.hasBrowser = hasBrowser;
    this.networkOperator = networkOperator;
    this.countryCode = countryCode;
    this.appFlag = appFlag;
    this.contextFlag = contextFlag;
    this.musicActive = musicActive;
    this.speakerphoneOn = speakerphoneOn;
    this.language = language;
    this.marketAppVersion = marketAppVersion;
    this.playStoreVersion = playStoreVersion;
    this.musicVolume = musicVolume;
    this.networkState = networkState;
    this.networkType = networkType;
    this.phoneType = phoneType;
    this.ringerMode = ringerMode;
    this.ringVolume = ringVolume;
    this.density = density;
    this.screenWidth = screenWidth;
    this.screenHeight = screenHeight;
    this.batteryLevel = batteryLevel;
    this.charging = charging;
    this.metered = metered;
    this.detailedState = detailedState;
    this.fingerprint = fingerprint;
    this.platformFlag = platformFlag;
    this.device = device;
  }
}
