package ads;

/**
 * Runs the ad request service's work on the SDK's background executor.
 */
@KeepAnnotation
public final class WorkScheduler {
    final void schedule(Runnable work) {
        AdExecutors.submit(work);
    }
}
