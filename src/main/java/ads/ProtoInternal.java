package ads;

/**
 * State shared by the messages.
 */
final class ProtoInternal {
    /** Guards the lazy creation of the messages' shared empty arrays. */
    static final Object LAZY_INIT_LOCK = new Object();

    private ProtoInternal() {
    }
}
