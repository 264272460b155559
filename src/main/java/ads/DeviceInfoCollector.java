/*
 * Gathers a device profile and packs it into an immutable DeviceInfoSnapshot through toSnapshot.
 * Each constructor reads audio, network and battery state live from system services. The
 * context-only constructor also probes installed handlers, package versions, locale and display
 * metrics, and leaves fingerprint, device and platformFlag at their defaults. The snapshot
 * constructor instead copies those slower values from an earlier snapshot and adds the build
 * fingerprint, device name and platform flag. Values that cannot be read fall back to sentinels
 * such as -1 or -2.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class DeviceInfoCollector {
  // Audio state
  private int audioMode;
  private boolean musicActive;
  private boolean speakerphoneOn;
  private int musicVolume;
  private int ringerMode;
  private int ringVolume;

  // Network state
  private int networkState;
  private String networkOperator;
  private int networkType;
  private int phoneType;
  private int detailedState;
  private boolean metered;

  // Battery state
  private double batteryLevel;
  private boolean charging;

  // General device info
  private boolean hasMapsApp;
  private boolean hasBrowser;
  private String countryCode;
  private boolean appFlag;
  private boolean contextFlag;
  private String language;
  private String marketAppVersion;
  private String playStoreVersion;
  private float density;
  private int screenWidth;
  private int screenHeight;
  private String fingerprint;
  private boolean platformFlag;
  private String device;

  /**
   * Density and screen size stay zero when resources or display metrics are null.
   */
  public DeviceInfoCollector(Context context) {
    PackageManager pkgManager = context.getPackageManager();
    this.gatherAudioInfo(context);
    this.gatherNetworkInfo(context);
    this.gatherBatteryInfo(context);

    Locale locale = Locale.getDefault();
    // A non-null resolve result means some installed activity handles the geo or web view intent.
    this.hasMapsApp = resolveViewIntent(pkgManager, "geo:0,0?q=donuts") != null;
    this.hasBrowser = resolveViewIntent(pkgManager, "http://www.google.com") != null;
    this.countryCode = locale.getCountry();
    MobileAds.getUtils();
    this.appFlag = DensityUtils.isDensityValid();
    this.contextFlag = DeviceSupport.isSupported(context);
    this.language = locale.getLanguage();
    this.marketAppVersion = getMarketAppVersion(context, pkgManager);
    this.playStoreVersion = getPlayStoreVersion(context);

    Resources res = context.getResources();
    if (res != null) {
      DisplayMetrics metrics = res.getDisplayMetrics();
      if (metrics != null) {
        this.density = metrics.density;
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
      }
    }
  }

  /**
   * The snapshot must be non-null; its probe fields are reused, so only the volatile state and
   * build details are read again.
   */
  public DeviceInfoCollector(Context context, DeviceInfoSnapshot snapshot) {
    context.getPackageManager();
    this.gatherAudioInfo(context);
    this.gatherNetworkInfo(context);
    this.gatherBatteryInfo(context);

    this.fingerprint = Build.FINGERPRINT;
    this.device = Build.DEVICE;
    this.platformFlag =
        PlatformChecks.isPlatform() && AppInstallChecker.isInstalled(context);

    this.hasMapsApp = snapshot.hasMapsApp;
    this.hasBrowser = snapshot.hasBrowser;
    this.countryCode = snapshot.countryCode;
    this.appFlag = snapshot.appFlag;
    this.contextFlag = snapshot.contextFlag;
    this.language = snapshot.language;
    this.marketAppVersion = snapshot.marketAppVersion;
    this.playStoreVersion = snapshot.playStoreVersion;
    this.density = snapshot.density;
    this.screenWidth = snapshot.screenWidth;
    this.screenHeight = snapshot.screenHeight;
  }

  /**
   * Joins the store package's versionCode to its package name, e.g. versionCode 80 gives
   * "80.com.android.vending"; any exception or missing package info yields null.
   */
  private static String getPlayStoreVersion(Context context) {
    try {
      PackageInfo pkgInfo = PackageInfoProvider.forContext(context)
          .getPackageInfo("com.android.vending", 128);
      return (pkgInfo != null)
          ? pkgInfo.versionCode + "." + pkgInfo.packageName
          : null;
    } catch (Exception exception) {
      return null;
    }
  }

  /**
   * Any Throwable is reported under a fixed tag and turned into null, so callers treat a failure
   * the same as no matching activity.
   */
  private static ResolveInfo resolveViewIntent(PackageManager pkgManager,
      String uriStr) {
    try {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
      return pkgManager.resolveActivity(intent, 65536);
    } catch (Throwable e) {
      AdGlobals.getErrorReporter().report(e, "DeviceInfo.getResolveInfo");
      return null;
    }
  }

  /**
   * Finds the package that handles the market details link and returns its versionCode plus that
   * package name; returns null if there is no handler, no activity info, or the package is not
   * found.
   */
  private static String getMarketAppVersion(Context context,
      PackageManager pkgManager) {
    ResolveInfo resolveInfo =
        resolveViewIntent(pkgManager, "market://details?id=com.google.android.gms.ads");
    if (resolveInfo == null) {
      return null;
    }

    ActivityInfo activityInfo = resolveInfo.activityInfo;
    if (activityInfo == null) {
      return null;
    }

    try {
      PackageInfo pkgInfo = PackageInfoProvider.forContext(context)
          .getPackageInfo(activityInfo.packageName, 0);
      return (pkgInfo != null)
          ? pkgInfo.versionCode + "." + activityInfo.packageName
          : null;
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /**
   * On success the method returns early. If the manager is null or any call throws, all six fields
   * are overwritten with fallbacks, so partly read values never survive, and audioMode -2 marks
   * the failure.
   */
  private final void gatherAudioInfo(Context context) {
    AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioMgr != null) {
      try {
        audioMode = audioMgr.getMode();
        musicActive = audioMgr.isMusicActive();
        speakerphoneOn = audioMgr.isSpeakerphoneOn();
        // Volumes are read for streams 3 and 2 and stored as musicVolume and ringVolume
        // respectively.
        musicVolume = audioMgr.getStreamVolume(3);
        ringerMode = audioMgr.getRingerMode();
        ringVolume = audioMgr.getStreamVolume(2);
        return;
      } catch (Throwable e) {
        AdGlobals.getErrorReporter().report(e, "DeviceInfo.gatherAudioInfo");
      }
    }
    ringerMode = 0;
    speakerphoneOn = false;
    audioMode = -2;
    musicActive = false;
    musicVolume = 0;
    ringVolume = 0;
  }

  private final void gatherBatteryInfo(Context context) {
    // Registering a null receiver just returns the current sticky battery intent, without
    // subscribing to later updates.
    Intent intent =
        context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    boolean isCharging = false;
    if (intent != null) {
      int status = intent.getIntExtra("status", -1);
      int level = intent.getIntExtra("level", -1);
      int scale = intent.getIntExtra("scale", -1);
      // The level is a fraction of the scale, e.g. level 45 with scale 100 gives 0.45.
      batteryLevel = (float) level / scale;
      // Status 2 or 5 counts as charging; every other status leaves charging false.
      if (status == 2 || status == 5) {
        isCharging = true;
      }
      charging = isCharging;
    } else {
      charging = false;
      // -1.0 marks that no battery intent was available.
      batteryLevel = -1.0;
    }
  }

  @TargetApi(16)
  private final void gatherNetworkInfo(Context context) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    networkOperator = telephonyManager.getNetworkOperator();
    networkType = telephonyManager.getNetworkType();
    phoneType = telephonyManager.getPhoneType();
    // These defaults are set before the permission check, so they remain when ACCESS_NETWORK_STATE
    // is not granted: networkState -2, detailedState -1, metered false.
    networkState = -2;
    metered = false;
    detailedState = -1;

    AdGlobals.ensureInitialized();
    if (ActivityUtil.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null) {
        networkState = networkInfo.getType();
        detailedState = networkInfo.getDetailedState().ordinal();
      } else {
        // -1 separates "permission held but no active network" from the -2 no-permission default.
        networkState = -1;
      }
      // On API levels below 16, metered stays false.
      if (Build.VERSION.SDK_INT >= 16) {
        metered = connectivityManager.isActiveNetworkMetered();
      }
    }
  }

  /**
   * Copies the current field values into the snapshot; fields the constructor never set pass
   * through as null, false or zero.
   */
  public final DeviceInfoSnapshot toSnapshot() {
    return new DeviceInfoSnapshot(audioMode, hasMapsApp, hasBrowser,
        networkOperator, countryCode, appFlag, contextFlag, musicActive,
        speakerphoneOn, language, marketAppVersion, playStoreVersion, musicVolume,
        networkState, networkType, phoneType, ringerMode, ringVolume, density,
        screenWidth, screenHeight, batteryLevel, charging, metered, detailedState,
        fingerprint, platformFlag, device);
  }
}
