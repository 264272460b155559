/*
 * Tries adapters one at a time, in config order and then adapter order, and returns the first
 * result with error code 0, or code 1 once all have failed. Each attempt builds a
 * MediationAdLoader under lock and blocks on waitForResult. cancel shares that lock and the
 * currentRunner field, so it either cancels the loader in flight or makes the next attempt return
 * code -1. Timers and events go to the BridgeConfig logger, and adapters of failed results are
 * destroyed on ActivityUtil.handler.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to perform an immediate, sequential mediation request.
 */
@KeepAnnotation
public final class SequentialMediator implements Mediator {

  private final AdapterCreator adapterCreator;
  private final MediationResponse settings;
  private final boolean testMode;
  private final boolean verbose;
  private final String adUnitId;
  private final long timeoutMs;
  private final long maxWaitMs;
  private final BridgeConfig eventLogger;
  private final boolean trackEvents;

  /**
   * Written under lock before each attempt and read by cancel under the same lock.
   */
  private MediationAdLoader currentRunner;
  private final Context context;
  private final AppSnapshot adRequest;


  private final Object lock = new Object();
  private boolean cancelled = false;
  private List<MediationResult> results = new ArrayList<MediationResult>();

  /**
   * Class to perform a mediation request by trying one adapter at a time and returning the first
   * one to resolve.
   */
  public SequentialMediator(Context context, AppSnapshot adRequest, AdapterCreator adapterCreator,
                            MediationResponse settings, boolean testMode, boolean verbose,
                            String adUnitId, long timeoutMs, long maxWaitMs,
                            BridgeConfig eventLogger, boolean trackEvents) {
    this.context = context;
    this.adRequest = adRequest;
    this.adapterCreator = adapterCreator;
    this.settings = settings;
    this.testMode = testMode;
    this.verbose = verbose;
    this.adUnitId = adUnitId;
    this.timeoutMs = timeoutMs;
    this.maxWaitMs = maxWaitMs;
    this.eventLogger = eventLogger;
    this.trackEvents = trackEvents;
  }

  @Override
  public MediationResult mediate(List<AdNetworkResponse> configs) {
    AdLog.info("Starting mediation.");
    List<String> adapterNamesFailed = new ArrayList<String>();
    NativeTimer mediationTimer = eventLogger.startTimer();
    AdConfigParcel adConfigParcel = adRequest.sizeSpec;

    // Same sub-config choice as in ParallelMediator: the first sub-config whose size matches the
    // two values parseIds fills in replaces the top-level one.
    if (adConfigParcel.subConfigs != null) {
      AdGlobals.ensureInitialized();
      int[] adSizes = {0, 0};
      if (AdapterUtils.parseIds(adUnitId, adSizes)) {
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
        NativeTimer adapterTimer = eventLogger.startTimer();
        // Checking cancelled and creating the loader in one locked block means a cancel lands
        // either before creation, which returns code -1 here, or after it, when cancel reaches
        // this loader through currentRunner.
        synchronized (lock) {
          if (cancelled) {
            return new MediationResult(-1);
          }
          currentRunner = new MediationAdLoader(
              context, adapterClassName, adapterCreator, settings, config,
              adRequest.requestSpec, adConfigParcel, adRequest.runtimeInfo, testMode, verbose,
              adRequest.optionsSpec, adRequest.tags, adRequest.linkedEntries, adRequest.history,
              trackEvents);
        }
        // Called outside the lock so cancel can take the lock while this call blocks.
        MediationResult result = currentRunner.waitForResult(timeoutMs, maxWaitMs);
        this.results.add(result);

        if (result.errorCode == 0) {
          AdLog.info("Adapter succeeded.");
          eventLogger.logEvent("mediation_network_succeed", adapterClassName);
          // Earlier failures are logged once, joined by commas, only when a later adapter
          // succeeds. For example, A and B failing and then C succeeding logs success for C and
          // failure for A,B.
          if (!adapterNamesFailed.isEmpty()) {
            eventLogger.logEvent("mediation_networks_fail", TextUtils.join(",", adapterNamesFailed));
          }
          eventLogger.stopTimer(adapterTimer, "mls");
          eventLogger.stopTimer(mediationTimer, "ttm");
          return result;
        } else {
          adapterNamesFailed.add(adapterClassName);
          eventLogger.stopTimer(adapterTimer, "mlf");

          // A failed result may still hold an adapter; its destroy is posted to the handler rather
          // than run on this thread.
          if (result.adapter != null) {
            ActivityUtil.handler.post(new AdapterDestroyTask(result));
          }
        }
      }
    }

    // When every adapter fails, the full failure list is logged here. With no adapters at all,
    // nothing is logged and code 1 is returned.
    if (!adapterNamesFailed.isEmpty()) {
      eventLogger.logEvent("mediation_networks_fail", TextUtils.join(",", adapterNamesFailed));
    }
    return new MediationResult(1);
  }

  @Override
  public void cancel() {
    synchronized (lock) {
      cancelled = true;
      if (currentRunner != null) {
        currentRunner.cancel();
      }
    }
  }

  @Override
  public List<MediationResult> getResults() {
    // Returns the live list that each attempt appends to.
    return this.results;
  }
}
