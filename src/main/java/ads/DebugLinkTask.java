/*
 * Carries out the debug link step for a DebugDialog. It reads the dialog's context, device id, app
 * id and link URL, then asks the DebugSignalManager to link the device. On success it shows a
 * confirmation message; otherwise it sends a link request.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

final class DebugLinkTask implements Runnable
{
    private final DebugDialog dialog;
    
    @Override
    public final void run()
    {
        DebugDialog dialog = this.dialog;
        
        DebugSignalManager debugSignalManager = AdGlobals.getDebugSignalManager();
        
        Context context = dialog.context;
        
        String deviceKey = dialog.deviceId;
        String appId = dialog.appId;
        String linkEndpoint = dialog.linkUrl;
        
        // The linked state is read before linking, so the link info is saved only when the device
        // goes from unlinked to linked, and only when a link URL is present.
        boolean wasLinked = debugSignalManager.isDebugLinked();
        
        if (debugSignalManager.linkDevice(context, deviceKey, appId))
        {
            // The device is linked
            
            if (!wasLinked && !TextUtils.isEmpty(linkEndpoint))
            {
                // Save the link endpoint if the device was not linked before
                
                debugSignalManager.saveLinkInfo(context, appId, linkEndpoint, deviceKey);
            }
            
            AdLog.log("Device is linked for debug signals.");
            
            final String success = "The device is successfully linked for troubleshooting.";
            
            DebugSignalManager.showMessage(context, success, false, true);
        }
        else
        {
            // Linking did not succeed, so a link request is sent with the same device and app ids.
            debugSignalManager.requestLink(context, deviceKey, appId);
        }
    }
    
    DebugLinkTask(DebugDialog dialog)
    {
        this.dialog = dialog;
    }
}
