/*
 * Supplies API level 21 versions of WebView helpers: responses that carry a status code, reason
 * phrase and headers, a ModernInterceptingClient, the Material alert dialog theme, and a cookie
 * manager lookup that returns null instead of throwing.
 */
package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

@TargetApi(21)
public final class ApiLevel21Helper extends ApiLevel19Helper
{
    @Override
    public final WebResourceResponse createWebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, Map<String, String> responseHeaders, InputStream data)
    {
        return new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, responseHeaders, data);
    }
    
    @Override
    public final AdWebViewClient createAdWebViewClient(AdWebView adWebView, boolean userGesture)
    {
        return new ModernInterceptingClient(adWebView, userGesture);
    }
    
    @Override
    public final int getDialogTheme()
    {
        return android.R.style.Theme_Material_Dialog_Alert;
    }
    
    @Override
    public final CookieManager getCookieManager(Context context)
    {
        // Under the system UID no cookie manager is handed out, so every caller must be ready for
        // null.
        if (isSystemUid())
        {
            return null;
        }
        // Any failure from getInstance is logged, sent to the error reporter and turned into null,
        // the same result as the system UID case.
        try
        {
            return CookieManager.getInstance();
        }
        catch (Throwable t)
        {
            AdLog.log("Failed to obtain CookieManager.", t);
            AdGlobals.getErrorReporter().report(t, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }
}
