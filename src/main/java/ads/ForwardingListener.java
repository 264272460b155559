package ads;

/**
 * Forwards completion tracker events to the owner class.
 */
final class ForwardingListener implements CompletionCallback {
    /**
     * The owner whose current state is re-sent on every callback.
     */
    private final AdOwner owner;

    ForwardingListener(final AdOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(final boolean activityVisible) {
        // The visibility flag is ignored; the owner's own state field is what gets reported.
        owner.notifyStateChanged(owner.state);
    }
}
