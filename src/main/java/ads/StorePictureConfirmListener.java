/*
 * On confirmation, downloads the picture at url into the shared Pictures directory under filename
 * using the system download manager, with notification settings applied through a compatibility
 * helper.
 */
package ads;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

public final class StorePictureConfirmListener implements DialogInterface.OnClickListener {
    private final StorePictureHandler handler;
    private final String url;
    private final String filename;

    public StorePictureConfirmListener(StorePictureHandler storePictureHandler, String url, String filename) {
        this.handler = storePictureHandler;
        this.url = url;
        this.filename = filename;
    }

    public final void onClick(DialogInterface dialog, int which) {
        DownloadManager downloadManager = (DownloadManager) this.handler.context.getSystemService("download");
        try {
            String url = this.url;
            String filename = this.filename;
            android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, filename);
            AdGlobals.getApiCompat().setRunningNotification(request);
            downloadManager.enqueue(request);
        } catch (IllegalStateException e) {
            this.handler.reportError("Could not store picture.");
        }
    }
}
