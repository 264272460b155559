/*
 * Callable that fetches a signal from the tracker of the container's gesture handler, passing the
 * container's context.
 */
package ads;

import java.util.concurrent.Callable;

final class SignalCallable implements Callable {
    private final ContainerHolder owner;

    @Override
    public final Object call() {
        return this.owner.container.scheduler.tracker.getSignal(this.owner.container.context);
    }

    SignalCallable(ContainerHolder containerHolder) {
        this.owner = containerHolder;
    }
}
