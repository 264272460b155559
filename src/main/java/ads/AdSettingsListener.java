/*
 * Callback that receives a Bundle of changed settings.
 */
package ads;

import android.os.Bundle;

public interface AdSettingsListener {

  public abstract void onSettingsChanged(Bundle bundle);
}
