/*
 * Decides whether a request may proceed for an account by combining a context check, two boolean
 * settings and a comparison of two version values for the ads dynamite module.
 */
package ads;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

final class RemoteModuleCheck implements RequestFilter {
  private final Context context;

  RemoteModuleCheck(Context context) {
    this.context = context;
  }

  @Override
  public final boolean isAllowed(AccountState account) {
    boolean valid1;
    boolean valid2;
    boolean valid3;
    MobileAds.getUtils();
    valid1 = DensityUtils.isAvailable(context);
    SettingKey<Boolean> key = AppSettings2.forceRemoteCheck;
    // True only when the force setting is on and the account uses remote.
    valid2 = MobileAds.getAdOverlayProvider().get(key).booleanValue() && account.useRemote;
    valid3 = true;
    Context ctx = context;
    if (account.useRemote) {
      int ver = DynamiteModule.lpT5(ctx, "com.google.android.gms.ads.dynamite");
      // The local module must exist and must not be newer than the remote one.
      if (ver == 0 || ver > DynamiteModule.V(ctx, "com.google.android.gms.ads.dynamite"))
        valid3 = false;
    }
    // False comes back only when all three checks pass and then the device is unsupported or the
    // skip setting is on; e.g. useRemote false with an available context leads to the device
    // check.
    if (valid3 && valid1 && !valid2) {
      if (DeviceSupport.isSupported(this.context)) {
        SettingKey<Boolean> skipKey = AppSettings2.skipRemoteCheck;
        boolean skipRemoteCheck = MobileAds.getAdOverlayProvider().get(skipKey).booleanValue();
        if (!skipRemoteCheck)
          return true;
      }
      return false;
    }
    return true;
  }
}
