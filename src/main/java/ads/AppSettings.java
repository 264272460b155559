package ads;

/**
 * The app settings JSON last fetched for this app, with the time it was stored.
 */
@KeepAnnotation
public final class AppSettings {
    public final String json;
    public final long lastUpdateMillis;

    AppSettings(String json, long lastUpdateMillis) {
        this.json = json;
        this.lastUpdateMillis = lastUpdateMillis;
    }
}
