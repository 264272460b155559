package ads;

/**
 * The service a client binds to: package, start action and bind flags.
 */
final class ServiceEndpoint {
    /** Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY. */
    private static final int BIND_FLAGS = 129;

    final String packageName;
    final String action;
    final int flags;

    ServiceEndpoint(String packageName, String action) {
        this.packageName = packageName;
        this.action = action;
        this.flags = BIND_FLAGS;
    }
}
