/*
 * Sends each message by starting a fresh MessageThread, so send returns without waiting.
 */
package ads;

final class ThreadedMessageSink implements MessageSink {
    ThreadedMessageSink() {
    }

    @Override
    public final void send(String message) {
        new MessageThread(message).start();
    }
}
