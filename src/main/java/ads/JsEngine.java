package ads;

/**
 * A script engine: runs scripts, receives messages and lets handlers subscribe to the messages
 * that its scripts send back.
 */
public interface JsEngine extends JsEventChannel {

    void subscribe(String name, JsEventListener<? super JsEngine> listener);

    void unsubscribe(String name, JsEventListener<? super JsEngine> listener);
}
