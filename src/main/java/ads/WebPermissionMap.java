/*
 * Keeps one static table from WebView resource names to Android runtime permissions, along with
 * the context, the requested resources and the callback for a single permission request.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@KeepAnnotation
@ParametersAreNonnullByDefault
@TargetApi(21)
final class WebPermissionMap {
  static final Map<String, String> permissionMap;

  static {
    Map<String, String> hashMap = new HashMap<>();
    // Before Lollipop the map stays empty, so no resource maps to a permission.
    if (PlatformChecks.isAtLeastLollipop()) {
      hashMap.put("android.webkit.resource.AUDIO_CAPTURE", "android.permission.RECORD_AUDIO");
      hashMap.put("android.webkit.resource.VIDEO_CAPTURE", "android.permission.CAMERA");
    }
    // The field is assigned only after the map is filled, so readers never see a partial table.
    permissionMap = hashMap;
  }

  final PermissionCallback listener;
  final List<String> permissions;
  final Context context;

  WebPermissionMap(Context context, List<String> permissions, PermissionCallback listener) {
    this.context = context;
    this.permissions = permissions;
    this.listener = listener;
  }
}
