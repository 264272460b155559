/*
 * Accepts a single text message for delivery by an implementation.
 */
package ads;

public interface MessageSink {
    void send(String message);
}
