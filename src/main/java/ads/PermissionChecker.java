/*
 * Checks whether the running process holds a permission, first through the context's permission
 * check and then, on API 23 and later, through the app op mapped to that permission.
 */
package ads;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

public final class PermissionChecker {

    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied.
    public static int checkPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A denied permission returns -1 before any app op is consulted.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        // Below API 23, or for a permission with no app op, the op check is skipped and a granted
        // permission returns 0.
        String permissionToOp = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
        if (permissionToOp != null) {
            // Without a package name the first package for this uid is used; if there is none, the
            // result is -1.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            String targetPackage = packageName;
            // Any mode other than 0, the allowed mode, yields -2.
            if ((Build.VERSION.SDK_INT >= 23 ? context.getSystemService(AppOpsManager.class).noteProxyOp(permissionToOp, targetPackage) : 1) != 0) {
                return -2;
            }
        }
        return 0;
    }
}
