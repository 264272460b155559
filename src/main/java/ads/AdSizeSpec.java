package ads;

/**
 * The size an ad slot asks for: blocked, deferred, empty, or a width and height.
 */
final class AdSizeSpec {
    boolean blocked;
    boolean deferred;
    boolean empty;
    int width;
    int height;
}
