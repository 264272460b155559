package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

/**
 * The API level 17 step of the ApiLevelUtil chain: the platform's default user agent and the
 * dialog theme of the levels below Lollipop.
 */
@TargetApi(17)
public class WindowCompatBase extends ApiLevel16Helper
{
    @Override
    public String getDefaultUserAgent(Context context)
    {
        return WebSettings.getDefaultUserAgent(context);
    }

    public int getApiLevel()
    {
        return 17;
    }

    public int getDialogTheme()
    {
        return android.R.style.Theme_DeviceDefault_Dialog;
    }
}
