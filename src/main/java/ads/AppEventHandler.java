package ads;

/**
 * Receives the app events an ad page sends through the "/appEvent" gmsg: a name and its data.
 */
public interface AppEventHandler {

  void onAppEvent(String name, String info);
}
