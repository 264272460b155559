package ads;

/**
 * Pings a set of URLs once a custom tabs session can be had.
 */
@KeepAnnotation
public interface PingTask {
    void ping();
}
