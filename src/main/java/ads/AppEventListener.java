/*
 * Receives app events, carried as a Bundle, that are relayed from mediation adapters.
 */
package ads;

import android.os.Bundle;

public interface AppEventListener {
    void onAppEvent(Bundle bundle);
}
