package ads;

/**
 * Public listener for app events that an ad sends, each a name and its info.
 */
public interface AppEventCallback {
    void onAppEvent(String name, String info);
}
