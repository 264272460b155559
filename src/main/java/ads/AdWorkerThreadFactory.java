/*
 * Builds threads whose names carry a sequence number kept per factory.
 */
package ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AdWorkerThreadFactory implements ThreadFactory {
  private final AtomicInteger threadCounter = new AtomicInteger(1);

  /**
   * Creates a thread named with an increasing sequence number.
   */
  @Override
  public final Thread newThread(Runnable runnable) {
    // The atomic getAndIncrement returns the prior value, so the first thread gets 1 and the next
    // gets 2, and concurrent calls never reuse a number.
    int currentThreadCount = threadCounter.getAndIncrement();
    StringBuilder threadNameBuilder = new StringBuilder(42);
    threadNameBuilder.append("AdWorker(SCION_TASK_EXECUTOR) #")
        .append(currentThreadCount);
    return new Thread(runnable, threadNameBuilder.toString());
  }
}
