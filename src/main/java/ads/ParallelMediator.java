/*
 * Runs every adapter of every network config at once and picks one result. mediate builds a
 * MediationAdLoader per adapter name, submits each wrapped in an AdapterCallable, records loader
 * and future in adapterRunners under lock, then waits on the futures. cancel and the callables
 * share lock, cancelled and adapterRunners, so a cancel before a callable starts makes that
 * callable return null. Once a winner is chosen, the other loaders are cancelled on
 * ActivityUtil.handler.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Dispatcher class for a parallel Mediation request.
 */
@KeepAnnotation
public final class ParallelMediator implements Mediator {

  private final AdapterCreator adapterCreator;
  private final MediationResponse settings;
  private final boolean testMode;
  private final boolean debug;
  private final String adUnitId;
  final long timeoutMs;
  private final Context context;
  private final AppSnapshot adRequest;
  private final boolean trackEvents;

  /**
   * Waiting mode. With 2 all adapters are waited for; otherwise the first adapter to succeed
   * is returned.
   */
  private final int mode;

  /**
   * Second time limit passed to each adapter loader.
   */
  final long maxWaitMs;

  /**
   * All adapterRunners must hold {@code lock} while checking {@code cancelled}.
   */
  final Object lock = new Object();

  /**
   * Set only by cancel, under lock. Once it is true, waits that start return code -1 and callables
   * that have not started return null.
   */
  boolean cancelled = false;


  /**
   * Adapter loaders keyed by the futures running them.
   */
  final Map<AdFuture<MediationResult>, MediationAdLoader> adapterRunners =
      new HashMap<AdFuture<MediationResult>, MediationAdLoader>();

  /**
   * Every value obtained from a future is appended here, null included; timed-out or failed
   * futures add nothing.
   */
  private List<MediationResult> results = new ArrayList<MediationResult>();

  public ParallelMediator(Context context, AppSnapshot adRequest, AdapterCreator adapterCreator,
                          MediationResponse settings, boolean testMode, boolean debug,
                          String adUnitId, long timeoutMs, long maxWaitMs, boolean trackEvents) {
    this.context = context;
    this.adRequest = adRequest;
    this.adapterCreator = adapterCreator;
    this.settings = settings;
    this.testMode = testMode;
    this.debug = debug;
    this.adUnitId = adUnitId;
    this.timeoutMs = timeoutMs;
    // Fixed at 2, so mediate takes the waitForAll path.
    this.mode = 2;
    this.maxWaitMs = maxWaitMs;
    this.trackEvents = trackEvents;
  }

  /**
   * Cancels all adapters except the given one.
   */
  private void cancelOthers(AdFuture<MediationResult> keepFuture) {
    // Posting defers the cancels to the handler's thread, so the waiting thread returns its result
    // without blocking on them.
    ActivityUtil.handler.post(new CancelOthersTask(this, keepFuture));
  }

  /**
   * Waits for all runners to finish until timeout. Returns the ad with the highest version to get
   * if there is one.
   */
  private MediationResult waitForAll(List<AdFuture<MediationResult>> runners) {
    synchronized (lock) {
      if (cancelled) {
        return new MediationResult(-1);
      }
    }

    // All futures share this budget. With settings.timeoutMs of -1 it is 10000 ms, and if the
    // first future takes 4000 ms, the next may wait at most 6000.
    long remainingMs = settings.timeoutMs != -1L
        ? settings.timeoutMs : 10 * 1000;

    AdFuture<MediationResult> winningRunner = null;
    int highestVersionAvailable = -1;
    MediationResult winningResult = null;

    for (AdFuture<MediationResult> adapterRunner : runners) {
      long startMs = AdGlobals.getClock().currentTimeMillis();
      try {
        // With no time left, a finished future is still read in full, while an unfinished one gets
        // a timed get of 0 ms.
        MediationResult result = remainingMs == 0 && adapterRunner.isDone()
            ? adapterRunner.get()
            : adapterRunner.get(remainingMs, TimeUnit.MILLISECONDS);

        results.add(result);

        // The null check covers callables that found the mediator cancelled. A success replaces
        // the winner only if its version is strictly greater than the best so far, which starts at
        // -1, so on a tie the earlier runner in the list is kept.
        if (result != null && result.errorCode == 0) {
          int version = result.rating != null ? result.rating.getVersion() : -1;
          if (version > highestVersionAvailable) {
            highestVersionAvailable = version;
            winningRunner = adapterRunner;
            winningResult = result;
          }
        }
      } catch (InterruptedException e) {
        AdLog.warn("Exception while processing an adapter; continuing with other adapters", e);
      } catch (ExecutionException e) {
        AdLog.warn("Exception while processing an adapter; continuing with other adapters", e);
      } catch (TimeoutException e) {
        AdLog.warn("Exception while processing an adapter; continuing with other adapters", e);
      } finally {
        // Runs on success and after each caught exception, so time spent on a timed-out future is
        // also charged; Math.max keeps the budget from going below 0.
        long elapsedMs = AdGlobals.getClock().currentTimeMillis() - startMs;
        remainingMs = Math.max(remainingMs - elapsedMs, 0);
      }
    }

    // When no success was found, winningRunner is null and every loader is cancelled.
    cancelOthers(winningRunner);
    return winningResult != null
        ? winningResult : new MediationResult(1);
  }

  private MediationResult waitForFirst(List<AdFuture<MediationResult>> adapterRunners) {
    synchronized (lock) {
      if (cancelled) {
        return new MediationResult(-1);
      }
    }
    // Blocks on each future in list order with no time limit and returns the first success, so a
    // slow early future delays a faster later one.
    for (AdFuture<MediationResult> adapterRunner : adapterRunners) {
      try {
        MediationResult result = adapterRunner.get();
        results.add(result);
        if (result != null && result.errorCode == 0) {

          cancelOthers(adapterRunner);
          return result;
        }
      } catch (InterruptedException e) {
        AdLog.warn("Exception while processing an adapter; continuing with other adapters", e);
      } catch (ExecutionException e) {
        AdLog.warn("Exception while processing an adapter; continuing with other adapters", e);
      }
    }

    // If we made it down here, none of the adapterRunners could win.
    cancelOthers((AdFuture<MediationResult>) null);
    return new MediationResult(1);
  }

  @Override
  public MediationResult mediate(List<AdNetworkResponse> configs) {
    AdLog.info("Starting mediation.");

    List<AdFuture<MediationResult>> adapterRunners = new ArrayList<AdFuture<MediationResult>>();
    AdConfigParcel adConfigParcel = adRequest.sizeSpec;

    // When the request lists sub-configs, the first one whose width and height equal the two
    // values parseIds places in adSizes is used; for example, 320 and 50 select the first
    // sub-config sized 320 by 50. Otherwise the top-level config stays.
    if (adConfigParcel.subConfigs != null) {
      AdGlobals.ensureInitialized();
      int[] adSizes = {0, 0};
      if (AdapterUtils.parseIds(adUnitId, adSizes) ){
        int width = adSizes[0];
        int height = adSizes[1];
        for (AdConfigParcel subconfig : adConfigParcel.subConfigs) {
          if (width == subconfig.width && height == subconfig.height) {
            adConfigParcel = subconfig;
            break;
          }
        }
      }
    }

    for (AdNetworkResponse config : configs) {
      String networkIdStr = String.valueOf(config.id);
      AdLog.debug(networkIdStr.length() != 0 ? "Trying mediation network: ".concat(networkIdStr)
          : new String("Trying mediation network: "));

      for (String adapterClassName : config.adapters) {
        MediationAdLoader adapterRunner =
            new MediationAdLoader(
                context, adapterClassName, adapterCreator, settings, config,
                adRequest.requestSpec, adConfigParcel, adRequest.runtimeInfo, testMode, debug,
                adRequest.optionsSpec, adRequest.tags, adRequest.linkedEntries, adRequest.history,
                trackEvents);
        AdFuture<MediationResult> runnerFuture =
            AdExecutors.submitCallable(new AdapterCallable(this, adapterRunner));
        // The map is written under lock, the same lock cancel holds while it walks the map.
        synchronized (lock) {
          this.adapterRunners.put(runnerFuture, adapterRunner);
        }
        adapterRunners.add(runnerFuture);
      }
    }

    boolean waitForFirst = mode != 2;
    if (waitForFirst) {
      return waitForFirst(adapterRunners);
    } else {
      return waitForAll(adapterRunners);
    }
  }

  @Override
  public void cancel() {
    // Setting the flag and cancelling the registered loaders happen in one locked block, so any
    // callable that checks afterwards returns null.
    synchronized (lock) {
      cancelled = true;
      for (MediationAdLoader adapterRunner : adapterRunners.values()) {
        adapterRunner.cancel();
      }
    }
  }

  @Override
  public List<MediationResult> getResults() {
    // Returns the live list rather than a copy, so it grows while a wait is still collecting
    // results.
    return this.results;
  }
}
