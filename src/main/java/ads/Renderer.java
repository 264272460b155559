package ads;

/**
 * What one script session renders with; closed when the session ends.
 */
public interface Renderer {

    void close();
}
