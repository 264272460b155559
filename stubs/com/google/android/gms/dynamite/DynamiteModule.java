/*
 * Stand-in for the dynamite module loader of Google Play services, the host that serves the
 * remote ads module. That host is not on this device and is not rebuilt here: this stand-in only
 * reports the module versions found on this device, which are none.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Reports versions of a dynamite module: the one Google Play services offers and the one bundled
 * with the app.
 */
public final class DynamiteModule {

    private DynamiteModule() {}

    /**
     * Version of the module offered by Google Play services; 0 since no host is here to offer it.
     */
    public static int V(Context context, String moduleId) {
        return 0;
    }

    /**
     * Version of the module bundled with the app; 0, since the app bundles no module.
     */
    public static int lpT5(Context context, String moduleId) {
        return 0;
    }
}
