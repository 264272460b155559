/*
 * Runs one mediation adapter load synchronously with a timeout and reports the outcome to a
 * LoadCallback. load attaches this task to the holder's event relay, posts an init or load
 * runnable to ActivityUtil.handler, then blocks on lock until onLoadSuccess or onLoadError changes
 * loadState or timeoutMs runs out. After the wait it builds an AdLoadResult, detaches from the
 * relay and calls errorListener once. If load ran on the thread that the handler serves, the
 * posted runnable could not run before the wait ended.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Future;

@KeepAnnotation
public final class RewardedAdLoadTask extends AdLoaderBase implements AdLoadListener, LoadCallback, AppEventListener {
    /**
     * Overwritten with 4 on timeout, 5 on interrupt, or the code passed to onLoadError; guarded by
     * lock.
     */
    private int errorCode = 3;
    /**
     * Receives the single final outcome from load, called outside lock.
     */
    private final LoadCallback errorListener;
    private AdLoadResult adResult;
    /**
     * Monitor guarding loadState, errorCode and adResult, and the object that load waits on.
     */
    private final Object lock;
    /**
     * The whole wait budget, measured from just after the runnable is posted; zero or less gives
     * error 4 unless an outcome is already recorded.
     */
    private final long timeoutMs;
    final String adUnitId;
    /**
     * 0 while waiting, 1 after onLoadSuccess, 2 after onLoadError; the last call before load reads
     * it wins.
     */
    private int loadState = 0;
    final AdNetworkResponse adConfig;
    public final String adapterClassName;
    private Future adFuture;
    private final AdRequestParams adRequestData;
    final Context context;
    /**
     * Target for app events forwarded by onAppEvent; null drops them.
     */
    volatile AppEventListener adEventListener;
    private final RewardedAdAdapterHolder adapterHolder;

    @Override
    public final void load() {
        boolean succeeded = false;
        // If the holder, relay or adapter is missing, load returns at once without calling
        // errorListener or building a result, so getResult stays null.
        if (this.adapterHolder != null && this.adapterHolder.eventRelay != null && this.adapterHolder.adapter != null) {
            RewardedAdEventRelay eventRelay = this.adapterHolder.eventRelay;
            // With errorListener cleared, show results are ignored until loadAdapter points it
            // back at this task.
            eventRelay.errorListener = null;
            eventRelay.loadListener = this;
            eventRelay.appEventListener = this;
            ParcelableAdRequest parcelableAdRequest = this.adRequestData.request.requestSpec;
            MediationAdapter mediationAdapter = this.adapterHolder.adapter;
            try {
                // A RemoteException from isInitialized posts nothing and records error 0, so the
                // loop below ends on its first pass.
                ActivityUtil.handler.post(mediationAdapter.isInitialized() ? new AdapterLoadRunnable(this, parcelableAdRequest, mediationAdapter) : new AdapterInitRunnable(this, mediationAdapter, parcelableAdRequest, eventRelay));
            } catch (RemoteException e) {
                AdLog.error("Fail to check if adapter is initialized.", e);
                onLoadError(0);
            }
            // Taken after posting, so both the reported latency and the timeout start here.
            long startTimeMs = AdGlobals.getClock().currentTimeMillis();
            // Wait until the adapter reports a result or the timeout runs out.
            while (true) {
                int reportedErrorCode;
                synchronized (this.lock) {
                    // A recorded outcome ends the wait: success is stored with errorCode 6 and
                    // failure with the reported code, so onLoadError(0) yields a result with
                    // errorCode 0.
                    if (this.loadState != 0) {
                        AdLoadResultBuilder adLoadResultBuilder = new AdLoadResultBuilder();
                        adLoadResultBuilder.latencyMs = AdGlobals.getClock().currentTimeMillis() - startTimeMs;
                        adLoadResultBuilder.errorCode = 1 == this.loadState ? 6 : this.errorCode;
                        adLoadResultBuilder.adapterClassName = this.adapterClassName;
                        adLoadResultBuilder.requestId = this.adConfig.allocationId;
                        this.adResult = adLoadResultBuilder.build();
                    } else if (waitForTimeout(startTimeMs)) {
                        continue;
                    } else {
                        AdLoadResultBuilder adLoadResultBuilder = new AdLoadResultBuilder();
                        adLoadResultBuilder.errorCode = this.errorCode;
                        adLoadResultBuilder.latencyMs = AdGlobals.getClock().currentTimeMillis() - startTimeMs;
                        adLoadResultBuilder.adapterClassName = this.adapterClassName;
                        adLoadResultBuilder.requestId = this.adConfig.allocationId;
                        this.adResult = adLoadResultBuilder.build();
                    }
                    // Captured under the lock, from the same values the result above was built from.
                    succeeded = this.loadState == 1;
                    reportedErrorCode = this.errorCode;
                }
                // Detaching stops late load and show callbacks from reaching this task;
                // appEventListener is left set.
                eventRelay.errorListener = null;
                eventRelay.loadListener = null;
                // Runs after the synchronized block, so the callback is made without holding lock.
                if (succeeded) {
                    this.errorListener.onLoadSuccess(this.adapterClassName);
                    return;
                } else {
                    this.errorListener.onLoadError(reportedErrorCode);
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdLoadFailed() {
        // The adapter's own failure code is not available here, so 0 is recorded.
        onLoadError(0);
    }

    @Override
    public final void onAdLoaded() {
        // Reached when the relay reports the adapter ready after init, and runs on the thread that
        // delivers that callback, not through the handler.
        loadAdapter(this.adRequestData.request.requestSpec, this.adapterHolder.adapter);
    }

    final void loadAdapter(ParcelableAdRequest adRequest, MediationAdapter mediationAdapter) {
        // Attached before loadAdapter calls loadAd so that the adapter's show result can reach
        // onLoadSuccess or onLoadError.
        this.adapterHolder.eventRelay.errorListener = this;
        try {
            // Only an adapter with this exact class name also receives adConfig.adJson.
            if ("com.google.ads.mediation.admob.AdMobAdapter".equals(this.adapterClassName)) {
                mediationAdapter.loadAd(adRequest, this.adUnitId, this.adConfig.adJson);
            } else {
                mediationAdapter.loadAd(adRequest, this.adUnitId);
            }
        } catch (RemoteException e) {
            AdLog.error("Fail to load ad from adapter.", e);
            // A remote failure here records error 0 and wakes load.
            onLoadError(0);
        }
    }

    public RewardedAdLoadTask(Context context, String adapterClassName, String adUnitId, AdNetworkResponse adConfig, AdRequestParams adRequestData, RewardedAdAdapterHolder adapterHolder, LoadCallback errorListener, long timeoutMs) {
        this.context = context;
        this.adapterClassName = adapterClassName;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
        this.adRequestData = adRequestData;
        this.adapterHolder = adapterHolder;
        this.lock = new Object();
        this.errorListener = errorListener;
        // Used as given; see the field for what zero or a negative value does.
        this.timeoutMs = timeoutMs;
    }

    private final boolean waitForTimeout(long startTimeMs) {
        // Called with lock held from load's synchronized block, as Object.wait requires; with
        // timeoutMs 3000 and 1200 ms elapsed it waits up to 1800 ms.
        long remainingMs = this.timeoutMs - (AdGlobals.getClock().currentTimeMillis() - startTimeMs);
        if (remainingMs <= 0) {
            this.errorCode = 4;
            return false;
        }
        try {
            this.lock.wait(remainingMs);
            return true;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that wait cleared, so code further up the thread still
            // sees the interrupt.
            Thread.currentThread().interrupt();
            this.errorCode = 5;
            return false;
        }
    }

    @Override
    public final void onLoadSuccess(String adapterName) {
        synchronized (this.lock) {
            // adapterName is ignored; state 1 makes load report success with the task's own
            // adapterClassName.
            this.loadState = 1;
            // Wakes the thread waiting on lock, which is load's loop.
            this.lock.notify();
        }
    }

    public final Future getFuture() {
        // The first start() result is cached, cast to AdFuture, and returned on later calls.
        if (this.adFuture != null) {
            return this.adFuture;
        }
        return this.adFuture = (AdFuture) start();
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void onLoadError(int errorCode) {
        synchronized (this.lock) {
            // A later onLoadSuccess before load reads the state changes it to 1 but leaves this
            // errorCode in place.
            this.loadState = 2;
            this.errorCode = errorCode;
            this.lock.notify();
        }
    }

    @Override
    public final void onAppEvent(Bundle eventData) {
        // Read once into a local so that a concurrent clear can't null it between the check and
        // the call.
        AppEventListener adEventListener = this.adEventListener;
        if (adEventListener != null) {
            adEventListener.onAppEvent(eventData);
        }
    }

    /**
     * Null until load has finished its wait.
     */
    public final AdLoadResult getResult() {
        AdLoadResult adLoadResult;
        // Read under lock so that the value load stored inside its synchronized block is seen.
        synchronized (this.lock) {
            adLoadResult = this.adResult;
        }
        return adLoadResult;
    }
}
