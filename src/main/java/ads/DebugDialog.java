package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * The debug menu of an ad: three quick three-finger taps on the ad open a dialog that shares the
 * ad's information or links the device for troubleshooting.
 */
final class DebugDialog {
    /** Taps further apart than this start the gesture again. */
    private static final long TAP_INTERVAL_MILLIS = 1000;
    private static final int TAPS_TO_OPEN = 3;
    /** The state while the dialog is shown; lower states count the taps made. */
    static final int STATE_SHOWN = 4;

    final Context context;
    /** The ad format and ad unit shown in the dialog. */
    String contentUrl;
    String adLabel;
    final String deviceId;
    final String appId;
    /** Where a linked device's debug signals go; none unless set for this ad. */
    String linkUrl;
    int state;
    private long lastTapMillis;

    DebugDialog(Context context) {
        this.context = context;
        this.deviceId = DensityUtils.getDeviceId(context);
        this.appId = context.getPackageName();
    }

    /** Counts three-finger taps; the third quick one opens the dialog on the main thread. */
    final void handleTouch(MotionEvent event) {
        if (state == STATE_SHOWN || event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN
                || event.getPointerCount() != 3) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now - lastTapMillis > TAP_INTERVAL_MILLIS) {
            state = 0;
        }
        lastTapMillis = now;
        state++;
        if (state == TAPS_TO_OPEN) {
            ActivityUtil.handler.post(new ShowDialogTask(this));
        }
    }

    /** Shows the menu; it needs an activity context, else the gesture only resets. */
    final void show() {
        if (!(context instanceof Activity)) {
            AdLog.info("The debug menu needs an activity context.");
            state = 0;
            return;
        }
        final String adInformation = "Ad format: " + contentUrl + "\nAd unit: " + adLabel
                + "\nDevice id: " + deviceId + "\nApp: " + appId;
        new AlertDialog.Builder(context)
                .setTitle("Ad debug menu")
                .setItems(new String[] {"Ad information", "Troubleshooting"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == 0) {
                            new AlertDialog.Builder(context).setMessage(adInformation)
                                    .setPositiveButton("Share", new ShareTextListener(DebugDialog.this, adInformation))
                                    .setNegativeButton("Close", NoOpClickListener.NO_OP).show();
                        } else {
                            AdExecutors.submit(new DebugLinkTask(DebugDialog.this));
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        state = 0;
                    }
                })
                .show();
    }
}
