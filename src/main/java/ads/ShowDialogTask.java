/*
 * Puts the debug dialog into state 4 and then shows it; the state is set before show is called.
 */
package ads;

final class ShowDialogTask implements Runnable
{
    private final DebugDialog dialog;
    
    @Override
    public final void run()
    {
        DebugDialog dialog = this.dialog;
        
        dialog.state = 4;
        dialog.show();
    }
    
    ShowDialogTask(DebugDialog dialog)
    {
        this.dialog = dialog;
    }
}
