package ads;

import android.os.IInterface;

/**
 * Binder holder of the version information an AdapterCreator reports for an adapter.
 */
public interface VersionInfo extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IVersionInfo";
}
