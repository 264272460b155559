/*
 * Runs one message through a new AdRequestHandler on a separate thread.
 */
package ads;

final class MessageThread extends Thread {
    private final String message;

    MessageThread(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        new AdRequestHandler().handle(this.message);
    }
}
