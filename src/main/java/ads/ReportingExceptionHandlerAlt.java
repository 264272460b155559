/*
 * Uncaught-exception handler that reports each throwable, then forwards it to the wrapped default
 * handler when one is present.
 */
package ads;

import java.lang.Thread.UncaughtExceptionHandler;

final class ReportingExceptionHandlerAlt implements UncaughtExceptionHandler {
  private final ExceptionReporter reporter;
  private final UncaughtExceptionHandler defaultHandler;

  ReportingExceptionHandlerAlt(ExceptionReporter reporter, UncaughtExceptionHandler defaultHandler) {
    this.reporter = reporter;
    this.defaultHandler = defaultHandler;
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    try {
      try {
        reporter.report(throwable);
      } catch (Throwable e) {
        // A reporter failure is only logged, so the default handler still runs.
        AdLog.error("AdMob exception reporter failed reporting the exception.");
      }
    } finally {
      // A null default handler means nothing more happens after reporting.
      if (defaultHandler != null) {
        defaultHandler.uncaughtException(thread, throwable);
      }
    }
  }
}
