/*
 * Mutable static delays in milliseconds. retryDelayMs sets how long EngineLoadTimer waits before
 * its timeout task runs.
 */
package ads;

final class LoadTimeouts {
    static int engineTimeoutMs = 60000;
    static int retryDelayMs = 10000;
}
