package ads;

/**
 * Thrown when the service host is installed but cannot serve the advertising id.
 */
public final class ConfigCheckException extends Exception {
    public ConfigCheckException(String message) {
        super(message);
    }
}
