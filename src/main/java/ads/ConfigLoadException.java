package ads;

/**
 * Thrown when the service host that holds the advertising id is not installed.
 */
public final class ConfigLoadException extends Exception {
    public ConfigLoadException(String message) {
        super(message);
    }
}
