package ads;

import org.json.JSONObject;

/**
 * Immutable request record holding the account state's version, extras and flags
 * captured at construction.
 */
@KeepAnnotation
public final class ClearcutRequestInfo {
    final String afmaVersion;
    final JSONObject activeViewJson;
    final String unitHashCode;
    final String adFormat;
    final boolean isMraid;
    final boolean isNative;

    public ClearcutRequestInfo(String requestId, AccountState accountState,
                               String contentUrl, JSONObject extras,
                               boolean testMode, boolean persistent) {
        // accountState must be non-null. Only its version is kept, not the object itself.
        this.afmaVersion = accountState.version;
        this.activeViewJson = extras;
        this.unitHashCode = requestId;
        this.adFormat = contentUrl;
        this.isMraid = testMode;
        this.isNative = persistent;
    }
}
