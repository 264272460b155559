package ads;

import java.io.IOException;

/**
 * Thrown when a message does not fit in the space left in its output buffer.
 */
public final class WriteException extends IOException {

    WriteException(int position, int limit) {
        super("Out of space: position " + position + ", limit " + limit + ".");
    }
}
