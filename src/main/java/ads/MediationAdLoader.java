/*
 * Loads an ad through one mediation adapter and blocks the caller until the adapter reports, time
 * runs out, or the load is cancelled. waitForResult takes the shared lock, posts an
 * AdapterLoadTask with a fresh MediationCallbackForwarder to ActivityUtil.handler, then waits on
 * the lock while state stays -2. setRating, setErrorCode and cancel each set state under that same
 * lock and notify the waiter. requestAd picks the adapter load call that fits the client version
 * and ad kind, and getCpmValue turns response data and adapter capabilities into the CPM metadata
 * carried in the MediationResult.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.ads.mediation.AdUrlAdapter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.AdMobCustomTabsAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

@KeepAnnotation
public final class MediationAdLoader implements ResultSink {
    /** Ad Network Adapter class name. */
	final String adapterClassName;

    /** The load state of the adapter; -2 while waiting for a result. */
    @GuardedBy("mLock")
	int state;

    /** Ad Network Adapter instance. */
    @GuardedBy("mLock")
	MediationAdapter adapterInstance;

    ParcelableAdRequest requestInfo;

    final Context context;

    private final AdapterCreator adapterFactory;

    private final MediationResponse mediationResponse;

    /** Contains ad response related data. */
	final AdNetworkResponse adResponse;
    final AdConfigParcel adConfig;

    /** The object used to synchronize access to all internal objects related to mediation. */
	final Object lock;
    /**
     * For rewarded and native loads, trackingUrls seeds the list of ad types that requestAd passes
     * to loadNativeAd.
     */
    final boolean isRewardedAd;
    final boolean hasNativeOptions;
    final List<String> trackingUrls;

    /** Metadata reported by the adapter when the ad loaded. */
    private MediationResponseMetadata cpmResult;

    /** Native ad options passed with native requests. */
	final ParcelableConfig nativeAdOptions;

    /** Mediation adapter timeout. */
	private final long timeoutMillis;
    final AccountState clientVersionInfo;

    /** Custom event labels. */
	final List<String> customEventLabels;

    /** Labels of the enabled custom events. */
	final List<String> enabledLabels;

    private final boolean shouldCache;

    /**
     * The adapter timeout is fixed here, so later changes to either response object do not affect
     * a loader that has already been built.
     */
    public MediationAdLoader(
            Context context,
            String className,
            AdapterCreator adapterFactory,
            MediationResponse mediationResponse,
            AdNetworkResponse adResponse,
            ParcelableAdRequest requestInfo,
            AdConfigParcel adConfig,
            AccountState clientVersionInfo,
            boolean isRewardedAd,
            boolean hasNativeOptions,
            ParcelableConfig nativeAdOptions,
            List<String> trackingUrls,
            List<String> customEventLabels,
            List<String> enabledLabels,
            boolean shouldCache) {
        // lock and state must exist before any callback can arrive; -2 is the only value that
        // keeps waitForResult waiting.
        this.lock = new Object();
        this.state = -2;
        this.context = context;
        this.adapterFactory = adapterFactory;
        this.adResponse = adResponse;
        // resolveCustomEventAdapter reads adResponse and adapterFactory, so both must be assigned
        // above this call.
        if ("com.google.ads.mediation.customevent.CustomEventAdapter".equals(className)) {
        this.adapterClassName = resolveCustomEventAdapter();
        } else {
        this.adapterClassName = className;
        }
        this.mediationResponse = mediationResponse;
        // Per-network timeout wins, then the response-wide default, then 10000 ms; for example -1
        // and 5000 give 5000, and -1 and -1 give 10000.
        this.timeoutMillis = adResponse.timeoutMillis != -1 ? adResponse.timeoutMillis :
        	(mediationResponse.adNetworkTimeoutMillis != -1 ?
        			mediationResponse.adNetworkTimeoutMillis : 10000);
        this.requestInfo = requestInfo;
        this.adConfig = adConfig;
        this.clientVersionInfo = clientVersionInfo;
        this.isRewardedAd = isRewardedAd;
        this.hasNativeOptions = hasNativeOptions;
        this.nativeAdOptions = nativeAdOptions;
        this.trackingUrls = trackingUrls;
        this.customEventLabels = customEventLabels;
        this.enabledLabels = enabledLabels;
        this.shouldCache = shouldCache;
    }

    /**
     * Builds native ad options from the ad_loader_options JSON; a null string or JSON that fails
     * to parse yields the builder's defaults.
     */
    private static AdRequestParams2 parseNativeAdOptions(String jsonObject) {
    	AdRequestParams2.Builder builder = new AdRequestParams2.Builder();
        if (jsonObject == null) {
            return builder.build();
        }
        try {
          JSONObject loaderJson = new JSONObject(jsonObject);
          builder.multipleImages = loaderJson.optBoolean("multiple_images", false);
          builder.onlyUrls = loaderJson.optBoolean("only_urls", false);
          // A missing orientation counts as "any" and maps to 0, while any unrecognised value maps
          // to -1.
          String orientation = loaderJson.optString("native_image_orientation", "any");
          if ("landscape".equals(orientation)) {
            builder.imageOrientation = 2;
          } else if ("portrait".equals(orientation)) {
        	  builder.imageOrientation = 1;
          } else if ("any".equals(orientation)) {
        	  builder.imageOrientation = 0;
          } else {
        	  builder.imageOrientation = -1;
          }
        } catch (JSONException e) {
          AdLog.logException("Exception occurred when creating native ad options", e);
        }
        return builder.build();
    }

    /**
     * Runs on the handler after the adapter exists and dispatches to exactly one adapter load
     * method; every branch returns right after its call.
     */
    static void requestAd(MediationAdLoader loader, MediationCallbackForwarder listener) {
        // The floor is stripped before any branch, so every load method receives the same data
        // JSON.
        String dataJson = loader.stripCpmFloor(loader.adResponse.dataJson);
        try {
            // Older client versions get the requests without the ad JSON.
            if (loader.clientVersionInfo.versionCode < 4100000) {
                if (loader.adConfig.isInterstitial) {
                    loader.adapterInstance.loadInterstitialAd(ObjectWrappers.wrap(loader.context), loader.requestInfo,
                            dataJson, listener);
                    return;
                }
                loader.adapterInstance.loadBannerAd(ObjectWrappers.wrap(loader.context), loader.adConfig,
                        loader.requestInfo, dataJson, listener);
                return;
            }
            // Plain banner and interstitial loads go here; rewarded or native ads fall through to
            // loadNativeAd with the ad type list.
            if (!loader.isRewardedAd && !loader.adResponse.isNative()) {
                if (loader.adConfig.isInterstitial) {
                    loader.adapterInstance.loadInterstitialAdWithJson(ObjectWrappers.wrap(loader.context),
                            loader.requestInfo, dataJson, loader.adResponse.adJson, listener);
                    return;
                }
                if (loader.hasNativeOptions) {
                    // Both checks are needed: with native options but no HTML template, the ad
                    // still loads as a banner with JSON.
                    if (loader.adResponse.htmlTemplate != null) {
                        loader.adapterInstance.loadNativeAd(ObjectWrappers.wrap(loader.context), loader.requestInfo,
                                dataJson, loader.adResponse.adJson, listener,
                                new ParcelableConfig(parseNativeAdOptions(loader.adResponse.adLoaderOptionsJson)),
                                loader.adResponse.templateIds);
                        return;
                    }
                    loader.adapterInstance.loadBannerAdWithJson(ObjectWrappers.wrap(loader.context), loader.adConfig,
                            loader.requestInfo, dataJson, loader.adResponse.adJson, listener);
                    return;
                }
                loader.adapterInstance.loadBannerAdWithJson(ObjectWrappers.wrap(loader.context), loader.adConfig,
                        loader.requestInfo, dataJson, loader.adResponse.adJson, listener);
                return;
            }
            // Copies trackingUrls so the custom entries added below never change the loader's own
            // list.
            List<String> adTypes = new ArrayList<>(loader.trackingUrls);
            if (loader.customEventLabels != null) {
                // Each custom event is passed as "custom:<label>:<enabled>".
                for (String label : loader.customEventLabels) {
                    String enabled = ":false";
                    if (loader.enabledLabels != null && loader.enabledLabels.contains(label)) {
                        enabled = ":true";
                    }
                    // Sizes the builder exactly; label "foo" enabled gives 7 + 3 + 5 = 15
                    // characters, "custom:foo:true".
                    int capacity = 7 + String.valueOf(label).length() + String.valueOf(enabled).length();
                    adTypes.add(new StringBuilder(capacity).append("custom:").append(label).append(enabled).toString());
                }
            }
            loader.adapterInstance.loadNativeAd(ObjectWrappers.wrap(loader.context), loader.requestInfo, dataJson,
                    loader.adResponse.adJson, listener, loader.nativeAdOptions, adTypes);
            return;
        } catch (RemoteException e) {
            AdLog.logException("Could not request ad from mediation adapter.", e);
            // Error code 5 ends the wait in waitForResult, so a failed remote call does not hold
            // the caller until timeout.
            loader.setErrorCode(5);
            return;
        }
    }

    /**
     * Chooses between the two custom event adapter names: the newer one only when the response
     * names a class_name and the factory supports it, otherwise the older one.
     */
    private final String resolveCustomEventAdapter() {
        try {
            // keeps the RemoteException handler below valid
            if (false) {
                throw (RemoteException) null;
            }
            if (!TextUtils.isEmpty(this.adResponse.className)) {
              if (this.adapterFactory.supportsAdapter(this.adResponse.className)) {
                return "com.google.android.gms.ads.mediation.customevent.CustomEventAdapter";
              }
              return "com.google.ads.mediation.customevent.CustomEventAdapter";
            }
        }
        catch (RemoteException e) {
          AdLog.warn("Fail to determine the custom event's version, assuming the old one.");
        }
        return "com.google.ads.mediation.customevent.CustomEventAdapter";
    }

    @GuardedBy("mLock")
    private final String stripCpmFloor(String dataJson) {
        if (dataJson == null) {
        	return null;
        }
        if (!hasFsModelType()){
        	return dataJson;
        }
        if (hasCapability(2)) {
            return dataJson;
        }
        try {
        	JSONObject data = new JSONObject(dataJson);
            data.remove("cpm_floor_cents");
            return data.toString();
        } catch (JSONException e) {
            // JSON that fails to parse is passed on unchanged rather than dropped.
            AdLog.warn("Could not remove field. Returning the original value");
            return dataJson;
        }
    }

    private static MediationAdapter wrapAdapter(LifecycleCallbacks adapter) {
        return new AdapterWrapper(adapter);
    }

    @GuardedBy("mLock")
    private final MediationResponseMetadata getCpmValue() {
        if ((this.state != 0) || (!hasFsModelType())) {
        	return null;
        }
        try {
            // keeps the RemoteException handler below valid
            if (false) {
                throw (RemoteException) null;
            }
            if ((hasCapability(4)) && (this.cpmResult != null) && (this.cpmResult.getVersion() != 0)) {
              return this.cpmResult;
            }
        }
        catch (RemoteException localRemoteException) {
          AdLog.warn("Could not get cpm value from MediationResponseMetadata");
        }
        int cpm = getCpmCents();
        return new FixedCpmValue(cpm);
    }

    @GuardedBy("mLock")
    private final int getCpmCents()
    {
      if (this.adResponse.dataJson == null) {
    	  return 0;
      }

      JSONObject data;
      
      try {
          data = new JSONObject(this.adResponse.dataJson);
      } catch (JSONException e) {
        AdLog.warn("Could not convert to json. Returning 0");
        return 0;
      }
      if ("com.google.ads.mediation.admob.AdMobAdapter".equals(this.adapterClassName)) {
        return data.optInt("cpm_cents", 0);
      }

      int cpm = 0;
      if (hasCapability(2)) {
    	  cpm = data.optInt("cpm_floor_cents", 0);
      }
      if (cpm == 0) {
    	  cpm = data.optInt("penalized_average_cpm_cents", 0);
      }
      return cpm;
    }
    
    /**
     * Two limits apply: the adapter timeout, counted from when this method starts, and the
     * mediation deadline, counted from startElapsedMillis. lock.wait releases the lock so
     * callbacks can set state, and the loop rechecks state after every wakeup, including early
     * ones.
     */
    public final MediationResult waitForResult(long startElapsedMillis, long mediationDeadlineMillis) {
      synchronized (this.lock)
      {
        long adapterStartTimeMillis = SystemClock.elapsedRealtime();
        
        MediationCallbackForwarder mediationAdapterListener = new MediationCallbackForwarder();
        ActivityUtil.handler.post(new AdapterLoadTask(this, mediationAdapterListener));
        long adapterTimeoutMillis = timeoutMillis;
        while (state == -2) {
          long now = SystemClock.elapsedRealtime();
          // For example, with a 10000 ms timeout, an 8000 ms deadline and startElapsedMillis 3000
          // ms before adapter start, the first wait lasts min(10000, 5000) = 5000 ms.
          long currentAdapterTimeoutMillis = adapterTimeoutMillis - (now - adapterStartTimeMillis);
          long currentMediationDeadline = mediationDeadlineMillis - (now - startElapsedMillis);
          if ((currentAdapterTimeoutMillis <= 0) || (currentMediationDeadline <= 0)) {
            AdLog.info("Timed out waiting for adapter.");
            // Setting state 3 ends the loop, because continue re-tests a state that is no longer
            // -2.
            this.state = 3;
            continue;
          }
          try {
            this.lock.wait(Math.min(currentAdapterTimeoutMillis, 
                currentMediationDeadline));
          }
          catch (InterruptedException localInterruptedException) {
            // An interrupt also ends the wait, reported as state 5.
            this.state = 5;
          }
        }
        
        // Elapsed time covers only this adapter, not the earlier part of mediation.
        long elapsedMillis = AdGlobals.getClock().elapsedRealtime() - adapterStartTimeMillis;

        MediationResult mediationResult = new MediationResult(this.adResponse, this.adapterInstance, 
          this.adapterClassName, mediationAdapterListener, 
          this.state, getCpmValue(), elapsedMillis);
        
        return mediationResult;
      }
    }

    /**
     * Destroys any adapter created so far and sets state -1, which wakes a waiting waitForResult
     * so it returns at once.
     */
    public final void cancel() {
      synchronized (this.lock) {
        try {
          if (this.adapterInstance != null) {
        	  this.adapterInstance.destroy();
          }
        } catch (RemoteException e) {
          AdLog.logException("Could not destroy mediation adapter.", e);
        }
        this.state = -1;
        this.lock.notify();
      }
    }

    /**
     * MediationResponse uses -1 when fs_model_type is missing from the JSON, so any other value
     * means it was sent.
     */
    final boolean hasFsModelType() {
    	return (mediationResponse.fsModelType != -1);
    }

    /**
     * Rewarded and native ads always go through the factory. For other ads, the AdMob and AdUrl
     * adapters are built directly when their setting is on, and the custom tabs adapter is always
     * built directly. All other ads go through the factory. A RemoteException from the factory
     * logs and returns null.
     */
    @GuardedBy("mLock")
    final MediationAdapter instantiateAdapter()
    {
      String adapter = String.valueOf(this.adapterClassName);
      AdLog.info(adapter.length() != 0 ? "Instantiating mediation adapter: ".concat(adapter) : new String("Instantiating mediation adapter: "));
      if ((this.isRewardedAd) || (this.adResponse.isNative())) {
        try {
        	return this.adapterFactory.createAdapter(this.adapterClassName);
        } catch (RemoteException e) {
          adapter = String.valueOf(this.adapterClassName);
          AdLog.error(adapter.length() != 0 ? "Could not instantiate mediation adapter: ".concat(adapter) : new String("Could not instantiate mediation adapter: "), e);
          return null;
        }
      }
      
      SettingKey<Boolean> admobFlag = AppSettings2.directAdMobAdapterEnabled;
      if (MobileAds.getAdOverlayProvider().get(admobFlag) && "com.google.ads.mediation.admob.AdMobAdapter".equals(adapterClassName)) {
        return wrapAdapter(new AdMobAdapter());
      }
      
      SettingKey<Boolean> adUrlFlag = AppSettings2.directAdUrlAdapterEnabled;
      if (MobileAds.getAdOverlayProvider().get(adUrlFlag) && "com.google.ads.mediation.AdUrlAdapter".equals(adapterClassName)) {
        return wrapAdapter(new AdUrlAdapter());
      }
      
      if ("com.google.ads.mediation.admob.AdMobCustomTabsAdapter".equals(adapterClassName)) {
        return new AdapterWrapper(new AdMobCustomTabsAdapter());
      }

      try {
      	return this.adapterFactory.createAdapter(this.adapterClassName);
      } catch (RemoteException e) {
        adapter = String.valueOf(this.adapterClassName);
        AdLog.error(adapter.length() != 0 ? "Could not instantiate mediation adapter: ".concat(adapter) : new String("Could not instantiate mediation adapter: "), e);
      }
      return null;
    }

    /**
     * Any value other than -2 ends the wait; 0 is how the forwarder reports a successful load
     * without metadata.
     */
    @Override
    public final void setErrorCode(int errorCode)
    {
      synchronized (this.lock) {
    	this.state = errorCode;
        this.lock.notify();
      }
    }

    @GuardedBy("mLock")
    final boolean hasCapability(int capability)
    {
      try {
        // keeps the RemoteException handler below valid
        if (false) {
            throw (RemoteException) null;
        }
    	  Bundle version;
        if (this.isRewardedAd) {
        	version = this.adapterInstance.getResponseExtras();
        } else if (this.adConfig.isInterstitial) {
        	version = this.adapterInstance.getExtras();
        } else {
        	version = this.adapterInstance.getAdMetadata();
        }
        if (version != null) {
        	int requiredVersion = capability;
          	Bundle version1 = version;
          int adapterVersion = version1.getInt("capabilities", 0);
          return (adapterVersion & requiredVersion) == requiredVersion;
        }
      }
      catch (RemoteException localRemoteException)
      {
        AdLog.warn("Could not get adapter info. Returning false");
        return false;
      }
      return false;
    }

    @Override
    public final void setRating(MediationResponseMetadata mediationMetadata)
    {
      synchronized (this.lock) {
    	this.state = 0;
        this.cpmResult = mediationMetadata;
        this.lock.notify();
      }
    }
}
