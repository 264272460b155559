/*
 * Declares accessors that return a Context and an Activity to implementers.
 */
package ads;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider {
    Context getContext();

    Activity getActivity();
}
