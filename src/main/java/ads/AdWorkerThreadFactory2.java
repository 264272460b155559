/*
 * Names each new thread "AdWorker(prefix) #n", where n starts at 1 and rises by one per thread
 * across all callers. For example, the Default pool's first two threads are "AdWorker(Default) #1"
 * and "#2".
 */
package ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AdWorkerThreadFactory2 implements ThreadFactory {

  private final String prefix;
  private final AtomicInteger threadCount;

  AdWorkerThreadFactory2(String prefix) {
    this.prefix = prefix;
    this.threadCount = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String prefix2 = prefix;
    int i = threadCount.getAndIncrement();
    StringBuilder sb = new StringBuilder(23 + String.valueOf(prefix2).length());
    sb.append("AdWorker(");
    sb.append(prefix2);
    sb.append(") #");
    sb.append(i);
    return new Thread(runnable, sb.toString());
  }
}
