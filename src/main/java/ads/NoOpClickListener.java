/*
 * Holds one shared click listener, NO_OP, that ignores every click; the private constructor keeps
 * it the only instance.
 */
package ads;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener 
{
    static final DialogInterface.OnClickListener NO_OP = new NoOpClickListener();
    
    private NoOpClickListener()
    {
        super();
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // do nothing
    }
}
