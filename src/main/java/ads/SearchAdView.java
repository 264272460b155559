/*
 * Shows search ads in a WebView that starts at zero height and is resized when the page requests
 * it. loadAd fills SearchState from the request and the AdMob mediation extras, then starts a
 * SearchLoadTask. buildUrl and getBaseUrl combine that state with a path setting into a URL that
 * carries its parameters after '#'. A GestureHandler is requested through future; when
 * urlProcessor is non-null it appends parameters to URLs and receives touches. destroy cancels
 * pending work and clears webView, after which loadAd fails its precondition. Many interface
 * methods throw IllegalStateException or return fixed values.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Map;
import java.util.concurrent.Future;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Displays search ads in a WebView.
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
public final class SearchAdView extends AbstractAdView {
	// The WebView to load the ads in.
	WebView webView;

	// The search request state.
	private final SearchState state;

	// The AdConfig.
	final AccountState adConfig;

	// Task fetching the ad.
	private AsyncTask<Void, Void, String> loadTask;

	// Future for the URL processor.
	final Future<GestureHandler> future;

	// URL Processor to process ads.
	GestureHandler urlProcessor;

	// Context used to start activities.
	final Context context;

	/**
	 * Stored by setListener and read by SearchWebViewClient to report loaded, failed and
	 * left-application events.
	 */
	AdListener2 adListener;

	/**
	 * Fixed at construction because setAdSize always throws; getAdSizeParcel returns it.
	 */
	private final AdConfigParcel adSize;

	/**
	 * Does nothing once destroy has cleared webView; width is always MATCH_PARENT and height is in
	 * pixels.
	 */
	final void setAdHeight(int height) {
		if (webView == null) {
			return;
		}

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

		webView.setLayoutParams(params);
	}

	/**
	 * Sets up SearchAdView's instance variables.
	 *
	 * @param context Context used to start activities.
	 * @param adSize The ad size.
	 * @param publisherId The publisherId, which is used in creating the ad URL.
	 * @param adConfig The ad configuration.
	 */
	public SearchAdView(Context context, AdConfigParcel adSize, String publisherId,
			AccountState adConfig) {
		this.context = context;
		this.adConfig = adConfig;
		this.adSize = adSize;

		// Create and set up our WebView.
		this.webView = new WebView(context);
		// destroy cancels this future along with the load task.
		future = AdExecutors.submitCallable(new GestureHandlerCallable(this));

		state = new SearchState(publisherId);
		// Zero height keeps the view collapsed until a resize URL supplies a height.
		setAdHeight(0);
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new SearchWebViewClient(this));
		webView.setOnTouchListener(new SearchTouchListener(this));
	}

	@Override
	public void setAdSize(AdConfigParcel adSize2) {
		throw new IllegalStateException("AdSize must be set before initialization");
	}

	/**
	 * Generates the URL that we want to load based on the current state of the
	 * app.
	 *
	 * @return The url to load.
	 */
	final String buildUrl() {
		// Only the encoded query of this builder's result is used; the returned URL takes its base
		// and path from getBaseUrl and puts the query after '#'.
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https://").
				appendEncodedPath(MobileAds.getAdOverlayProvider().getSetting(AppSettings2.SEARCH_PATH));
		builder.appendQueryParameter("query", state.query);
		builder.appendQueryParameter("pubId", state.pubId);

		Map<String, String> params = state.customParams;
		// Custom parameters follow query and pubId, in the map's iteration order; for example,
		// query "shoes", pubId "p" and {c=1} give base + "#query=shoes&pubId=p&c=1" before any
		// processor additions.
		for (String key : params.keySet()) {
			builder.appendQueryParameter(key, params.get(key));
		}

		Uri uri = builder.build();

		if (urlProcessor != null) {
			try {
				// On failure the warning is logged and the unprocessed uri is still used.
				uri = urlProcessor.appendParams(uri, context, null, null);
			} catch (UrlParamException e) {
				AdLog.logWarning("Unable to process ad data", e);
			}
		}
		String baseUrl = getBaseUrl();
		String queryString = uri.getEncodedQuery();
		return baseUrl + "#" + queryString;
	}

	final String getBaseUrl() {
		// A null or empty base falls back to a fixed default host; the path setting is
		// concatenated with no separator added.
		String base = state.baseUrl;
		if (TextUtils.isEmpty(base)) {
			base = "www.google.com";
		}
		String path = MobileAds.getAdOverlayProvider().getSetting(AppSettings2.SEARCH_PATH);
		return "https://" + base + path;
	}

	/**
	 * Returns the URL unchanged when no processor is set, and the parsed but unmodified URL if
	 * appending fails.
	 */
	final String rewriteUrl(String url) {
		if (urlProcessor == null) {
			return url;
		}

		Uri uri = Uri.parse(url);
		try {
			uri = urlProcessor.appendParams(uri, context, null, null);
		} catch (UrlParamException e) {
			AdLog.logWarning("Unable to process ad data", e);
		}
		return uri.toString();
	}

	/**
	 * Starts loading a new ad into the view.
	 **/
	@Override
	public boolean loadAd(ParcelableAdRequest adRequest) {
		// After destroy, webView is null, so loading again throws here.
		Preconditions.checkNotNull(webView, "This Search Ad has already been torn down");
		// The search query is taken from the request's adSize value.
		state.query = adRequest.adSize.value;
		Bundle extras = null;
		if (adRequest.mediationExtras != null) {
			// Only the bundle stored under the AdMob adapter's class name is read.
			extras = adRequest.mediationExtras.getBundle(AdMobAdapter.class.getName());
		}
		if (extras != null) {
			String incomingBase = MobileAds.getAdOverlayProvider().getSetting(AppSettings2.MEDIATION_EXTRAS_KEY);
			// The key matching the mediation setting sets baseUrl; keys starting with "csa_" are
			// stored with the prefix removed, so "csa_width" becomes "width"; any other key is
			// ignored. customParams keeps earlier entries unless the same key is written again.
			for (String key : extras.keySet()) {
				if (incomingBase.equals(key)) {
					state.baseUrl = extras.getString(key);
				} else if (key.startsWith("csa_")) {
					state.customParams.put(key.substring(4), extras.getString(key));
				}
			}
			// SDKVersion is added only when that extras bundle exists.
			state.customParams.put("SDKVersion", adConfig.version);
		}
		// The task is kept so destroy can cancel it; loadAd reports true whatever the load
		// outcome.
		loadTask = new SearchLoadTask(this).execute();
		return true;
	}

	@Override
	public boolean isLoading() {
		// This view never reports itself as loading or ready.
		return false;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void setManualImpressionsEnabled(boolean isManualImpressionsEnabled) {
	}

	@Override
	public void cancelRefresh() {
	}

	@Override
	public void stopLoading() {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void destroy() {
		// Order matters: pending work is cancelled before the WebView is destroyed and nulled, and
		// later setAdHeight calls then become no-ops.
		Preconditions.checkMainThread("destroy must be called on the main UI thread.");
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		future.cancel(true);
		webView.destroy();
		webView = null;
	}

	@Override
	public void pause() {
		Preconditions.checkMainThread("pause must be called on the main UI thread.");
	}

	@Override
	public void resume() {
		Preconditions.checkMainThread("resume must be called on the main UI thread.");
	}

	@Override
	public void setAdListener(RewardedVideoAdListener adListener) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setListener(AdListener2 adListener) {
		this.adListener = adListener;
	}

	@Override
	public void setAdSizeParcel2(AdSizeParcel2 adSizeParcel) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setAutoRefreshEnabled(boolean isAutoRefreshEnabled) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setAdCallback(AdCallbackInterface adCallback, String callbackConstraints) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setAdService(AdServiceInterface instance) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setAppEventListener(IAppEventListener appEventListener) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void retryLoad() {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public Bundle getMediationExtras() {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setCustomData(CustomData customData) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public ObjectWrapper getAdFrame() {
		Preconditions.checkMainThread("getAdFrame must be called on the main UI thread.");
		// Wraps whatever webView holds, which is null after destroy.
		return ObjectWrappers.wrap(webView);
	}

	@Override
	public AdListener2 getListener() {
		throw new IllegalStateException("getIAdListener not implemented");
	}

	@Override
	public IAppEventListener getAppEventListener() {
		throw new IllegalStateException("getIAppEventListener not implemented");
	}

	@Override
	public AdConfigParcel getAdSizeParcel() {
		return adSize;
	}

	@Override
	public String getAdUnitId() {
		throw new IllegalStateException("getAdUnitId not implemented");
	}

	@Override
	public AdChoicesInfo getVideoController() {
		return null;
	}

	@Override
	public String getAdRequestId() {
		return null;
	}

	@Override
	public String getMediationAdapterClassName() {
		return null;
	}

	@Override
	public void setAdUnitId(String adUnitId) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setIntParcel(IntParcel intParcel) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setMediaInfo(MediaInfo mediaInfo) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setImageListener(ImageListener imageListener) {
		throw new IllegalStateException("Unused method");
	}

	@Override
	public void setAdClickListener(AdClickListener adClickListener) {
		throw new IllegalStateException("Unused method");
	}

	/**
	 * Extracts the height parameter from an ad url, converting it from dp to px.
	 */
	final int parseHeight(String url) {
		// Reads the "height" query parameter in dp and converts it to pixels with
		// DensityUtils.dpToPx.
		String heightParam = Uri.parse(url).getQueryParameter("height");

		if (TextUtils.isEmpty(heightParam)) {
			// A missing or empty height collapses the ad to 0.
			return 0;
		}

		int height = 0;
		try {
			MobileAds.getUtils();
			// A non-integer value such as "abc" throws NumberFormatException, leaving the result
			// 0.
			height = DensityUtils.dpToPx(context, Integer.parseInt(heightParam));
		} catch (NumberFormatException nfe) {
			/* Just let height be 0 */
		}

		return height;
	}
}
