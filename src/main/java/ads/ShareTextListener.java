/*
 * Handles a dialog click by sharing the stored text as plain text through a system chooser titled
 * "Share via", started from the debug dialog's context.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;

final class ShareTextListener implements DialogInterface.OnClickListener
{
    private final DebugDialog dialog;
    private final String text;
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        DebugDialog dialog = this.dialog;
        String text = this.text;
        
        // AdGlobals is set up before the share activity is launched.
        AdGlobals.ensureInitialized();
        
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        ActivityUtil.startActivity(dialog.context, Intent.createChooser(intent, "Share via"));
    }
    
    ShareTextListener(DebugDialog dialog, String text)
    {
        this.dialog = dialog;
        this.text = text;
    }
}
