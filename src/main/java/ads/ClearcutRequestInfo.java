package ads;

import org.json.JSONObject;

/**
 * Immutable request record holding the account id, extras and flags
 * captured at construction.
 */
@KeepAnnotation
public final class ClearcutRequestInfo {
    final String adUnitId;
    final JSONObject extras;
    final String requestId;
    final String contentUrl;
    final boolean testMode;
    final boolean persistent;

    public ClearcutRequestInfo(String requestId, AccountState accountState,
                               String contentUrl, JSONObject extras,
                               boolean testMode, boolean persistent) {
        // accountState must be non-null. Only its accountId is kept, not the object itself.
        this.adUnitId = accountState.accountId;
        this.extras = extras;
        this.requestId = requestId;
        this.contentUrl = contentUrl;
        this.testMode = testMode;
        this.persistent = persistent;
    }
}
