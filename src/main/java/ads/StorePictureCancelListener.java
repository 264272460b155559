/*
 * Handles the dialog's cancel choice by reporting to the ad, through StorePictureHandler, that the
 * user canceled the picture download.
 */
package ads;

import android.content.DialogInterface;

public final class StorePictureCancelListener implements DialogInterface.OnClickListener {
    private final StorePictureHandler handler;

    public StorePictureCancelListener(StorePictureHandler storePictureHandler) {
        this.handler = storePictureHandler;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.handler.reportError("User canceled the download.");
    }
}
