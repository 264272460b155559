package ads;

/**
 * Holds one ad slot's container for the tasks that read its context and signals.
 */
class ContainerHolder {
    final AdContainer container;

    ContainerHolder(AdContainer container) {
        this.container = container;
    }
}
