package ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;

/**
 * Answers which MRAID device features this device supports: intents some app handles, calendar
 * events and storing pictures.
 */
final class DeviceCapabilities {
  private final Context context;

  DeviceCapabilities(Context context) {
    this.context = context;
  }

  final boolean canHandleIntent(Intent intent) {
    return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
  }

  final boolean supportsCalendar() {
    return canHandleIntent(
        new Intent(Intent.ACTION_INSERT).setDataAndType(CalendarContract.Events.CONTENT_URI,
            "vnd.android.cursor.dir/event"));
  }

  /** Pictures are stored in external storage, which needs the write permission. */
  final boolean supportsStorePicture() {
    return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
        == PackageManager.PERMISSION_GRANTED;
  }
}
