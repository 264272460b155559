/*
 * Stand-in for the advertising-id client library of Google Play services, the host that serves
 * the advertising id. No registry reachable here serves that library and the host is not rebuilt:
 * this stand-in reports the missing host, as the real client would on a device without it.
 */
package ads;

import android.content.Context;

import java.io.IOException;

/**
 * Reads the advertising id and the limit-ad-tracking setting. The id is served only by the
 * service host (Google Play services), which is not part of this SDK: where the host is missing,
 * as on these machines, the read fails with ConfigLoadException, and where it is installed the
 * host's own client is needed, which this SDK does not carry (ConfigCheckException). Callers
 * carry on without an id either way.
 */
final class AdvertisingIdProvider {

    /** The advertising id and whether the user limited ad tracking. */
    static final class AdvertisingIdInfo {
        final String id;
        final boolean limitAdTracking;

        AdvertisingIdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }
    }

    private AdvertisingIdProvider() {
    }

    static AdvertisingIdInfo getAdvertisingIdInfo(Context context)
            throws IOException, ConfigLoadException, ConfigCheckException {
        if (!AdIdUtils.canFetchAdId(context)) {
            throw new ConfigLoadException("The advertising id service host is not installed.");
        }
        throw new ConfigCheckException("The advertising id service host's client is not available.");
    }
}
