/*
 * Holds the storePicture command's parameters and the ad's activity, which the confirm listener
 * uses to reach the download service.
 */
package ads;

import android.content.Context;

import java.util.Map;

@KeepAnnotation
public final class StorePictureHandler extends AdCommand {
    public final Map<String, String> params;
    public final Context context;

    public StorePictureHandler(AdWebView adWebView, Map<String, String> params) {
        super(adWebView, "storePicture");
        this.params = params;
        this.context = adWebView.getActivity();
    }
}
