/*
 * Declares every flag key once as a static SettingKey pairing a setting name with its default,
 * grouped by area. The typed factories at the end fix each key's value type, so a key built with
 * bool yields Boolean, longValue yields Long, and so on. The keys are built while the class
 * initializes, in declaration order, and need no context. The store is used through the two static
 * methods: initialize does nothing, and getEventCodes always returns an empty list.
 */
package ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * The keys of the flag store with their names and defaults, read through
 * {@link MobileAds#getAdOverlayProvider()}.
 */
@KeepAnnotation
public final class AppSettings2 {
    // Request signals and encryption.
    public static final SettingKey<Boolean> CHUNKED_ENCRYPTION = bool("chunked_encryption", false);
    /**
     * Both signature flags default on, while chunked encryption above defaults off.
     */
    public static final SettingKey<Boolean> contentSignatureEnabled = bool("content_signature_enabled", true);
    public static final SettingKey<Boolean> verticalSignatureEnabled = bool("vertical_signature_enabled", true);
    public static final SettingKey<Boolean> AD_ID_PLACEHOLDER_ENABLED = bool("ad_id_placeholder_enabled", false);
    /**
     * Paired by name with ad_id_placeholder_enabled just above, which defaults to false.
     */
    public static final SettingKey<String> AD_ID_PLACEHOLDER = string("ad_id_placeholder", "@ad_id@");
    /**
     * These three keys default to the empty string, not null.
     */
    public static final SettingKey<String> ANALYTICS_CLASS = string("analytics_class", "");
    public static final SettingKey<String> PRIMARY_CLICK_URL_PATTERN = string("primary_click_url_pattern", "");
    public static final SettingKey<String> SECONDARY_CLICK_URL_PATTERN = string("secondary_click_url_pattern", "");
    /**
     * Cookie sync defaults on.
     */
    public static final SettingKey<Boolean> cookieSyncEnabled = bool("cookie_sync_enabled", true);

    // Mediation and rewarded video.
    public static final SettingKey<Boolean> directAdMobAdapterEnabled = bool("direct_admob_adapter_enabled", true);
    /**
     * Both direct adapter flags default on; reward URLs for video default off.
     */
    public static final SettingKey<Boolean> directAdUrlAdapterEnabled = bool("direct_ad_url_adapter_enabled", true);
    public static final SettingKey<Boolean> videoRewardUrlsEnabled = bool("video_reward_urls_enabled", false);

    // Renderers and the JS engine.
    public static final SettingKey<Boolean> settingKey = bool("popup_renderer_enabled", false);
    /**
     * Attaching the native engine on swap defaults off.
     */
    public static final SettingKey<Boolean> nativeEngineSetting = bool("native_engine_attach_on_swap", false);
    /**
     * The field key carries the sdk_less_js_url setting; js_engine_url below has the same empty
     * default.
     */
    public static final SettingKey<String> key = string("sdk_less_js_url", "");
    public static final SettingKey<String> JS_URL = string("js_engine_url", "");
    /**
     * Both remote check flags default false, so neither forces nor skips the check unless the
     * store returns otherwise.
     */
    public static final SettingKey<Boolean> forceRemoteCheck = bool("force_remote_check", false);
    public static final SettingKey<Boolean> skipRemoteCheck = bool("skip_remote_check", false);

    // Web views.
    public static final SettingKey<Boolean> USE_FACTORY_2 = bool("use_web_view_factory_2", false);
    /**
     * Appending URL params and encoding load data both default off.
     */
    public static final SettingKey<Boolean> APPEND_URL_PARAMS = bool("append_url_params", false);
    public static final SettingKey<Boolean> encodeLoadData = bool("encode_load_data", false);
    /**
     * Both scrolling flags default on.
     */
    public static final SettingKey<Boolean> SCROLL_ON_GENERIC_MOTION = bool("scroll_on_generic_motion", true);
    public static final SettingKey<Boolean> fixScrollDirection = bool("fix_scroll_direction", true);
    /**
     * This field reads the setting named skip_content_height_script, not one named after the
     * field.
     */
    public static final SettingKey<Boolean> USE_CONTENT_HEIGHT = bool("skip_content_height_script", false);
    public static final SettingKey<Boolean> disableContentHeight = bool("disable_content_height", false);
    /**
     * SCALE_TO_FIT and scaleToFit are separate settings, scale_to_fit and scale_to_fit_dp; both
     * default off.
     */
    public static final SettingKey<Boolean> SCALE_TO_FIT = bool("scale_to_fit", false);
    public static final SettingKey<Boolean> scaleToFit = bool("scale_to_fit_dp", false);
    /**
     * Shared screen receiver and view tracking default off.
     */
    public static final SettingKey<Boolean> SHARED_SCREEN_RECEIVER = bool("shared_screen_receiver", false);
    public static final SettingKey<Boolean> trackViewEnabled = bool("track_view_enabled", false);
    /**
     * The L suffix makes 200 a long literal to match longValue; by its name the value is in
     * milliseconds.
     */
    public static final SettingKey<Long> visibilityPollInterval = longValue("visibility_poll_interval_ms", 200L);
    public static final SettingKey<Boolean> REPORT_WEBVIEW_ERRORS = bool("report_web_view_errors", false);
    /**
     * HTTP fetch and fetching all requests both default off.
     */
    public static final SettingKey<Boolean> ENABLE_HTTP_FETCH = bool("enable_http_fetch", false);
    public static final SettingKey<Boolean> FETCH_ALL_REQUESTS = bool("fetch_all_requests", false);
    /**
     * enable_ad_metadata and ad_metadata_enabled are two distinct settings, both defaulting to
     * true.
     */
    public static final SettingKey<Boolean> ENABLE_AD_METADATA = bool("enable_ad_metadata", true);
    public static final SettingKey<Boolean> AD_METADATA_ENABLED = bool("ad_metadata_enabled", true);
    /**
     * Click tracking and clicks on links both default on.
     */
    public static final SettingKey<Boolean> ENABLE_CLICK_TRACKING = bool("enable_click_tracking", true);
    public static final SettingKey<Boolean> CLICK_ON_LINK_ENABLED = bool("click_on_link_enabled", true);
    /**
     * All six MRAID keys default to the empty string.
     */
    public static final SettingKey<String> DEFAULT_MRAID_URL = string("default_mraid_url", "");
    public static final SettingKey<String> INTERSTITIAL_MRAID_URL = string("interstitial_mraid_url", "");
    public static final SettingKey<String> BLOCKED_MRAID_URL = string("blocked_mraid_url", "");
    public static final SettingKey<String> MRAID_BANNER = string("mraid_banner", "");
    public static final SettingKey<String> MRAID_INTERSTITIAL = string("mraid_interstitial", "");
    public static final SettingKey<String> MRAID_FULLSCREEN = string("mraid_fullscreen", "");
    /**
     * 10000 milliseconds, that is ten seconds, by the unit in the name.
     */
    public static final SettingKey<Integer> REMOTE_CACHE_TIMEOUT_MS = integer("remote_cache_timeout_ms", 10000);

    // Search ads.
    public static final SettingKey<String> SEARCH_PATH = string("search_path", "/search/ads");
    public static final SettingKey<String> SEARCH_FAIL_PREFIX = string("search_fail_prefix", "gmsg://search/fail");
    public static final SettingKey<String> SEARCH_DISMISS_PREFIX = string("search_dismiss_prefix", "gmsg://search/dismiss");
    public static final SettingKey<String> SEARCH_RESIZE_PREFIX = string("search_resize_prefix", "gmsg://search/resize");
    /**
     * The field MEDIATION_EXTRAS_KEY holds the setting search_base_url_extra, whose default is
     * csa_base_url.
     */
    public static final SettingKey<String> MEDIATION_EXTRAS_KEY = string("search_base_url_extra", "csa_base_url");

    // Click retry caps and delays.
    public static final SettingKey<Float> SOFT_CAP_RATIO = floatValue("soft_cap_ratio", 0f);
    public static final SettingKey<Long> HARD_CAP_BITS = longValue("hard_cap_bits", 0L);
    public static final SettingKey<Float> RATE_RATIO = floatValue("rate_ratio", 0f);
    public static final SettingKey<Long> RATE_BITS = longValue("rate_bits", 0L);
    public static final SettingKey<Integer> DELAYED_START_BASE_MS = integer("delayed_start_base_ms", 0);
    public static final SettingKey<Integer> DELAYED_START_JITTER_MS = integer("delayed_start_jitter_ms", 0);

    // Video. An empty shader setting keeps the built-in shader; no frame hash targets by default.
    public static final SettingKey<String> VERTEX_SHADER = string("spherical_video_vertex_shader", "");
    public static final SettingKey<String> FRAGMENT_SHADER = string("spherical_video_fragment_shader", "");
    /**
     * Unlike the other string keys, this default is null, so a reader gets null rather than an
     * empty string.
     */
    public static final SettingKey<String> FRAME_HASH_TARGETS = string("frame_hash_target_times", null);

    /**
     * Only the static keys and methods are meant to be used, so no instance is ever made.
     */
    private AppSettings2() {
    }

    /**
     * Called before the keys are read. The flag store reaches no remote configuration and answers
     * each key with its default, so it needs nothing of the context.
     */
    public static void initialize(Context context) {
    }

    /**
     * The event codes of the settings experiments this client takes part in; none without remote
     * configuration. The list is new on each call, so callers may add to it.
     */
    public static List<String> getEventCodes() {
        return new ArrayList<>();
    }

    /**
     * The primitive default is autoboxed into the key's Boolean type argument.
     */
    private static SettingKey<Boolean> bool(String name, boolean defaultValue) {
        return new SettingKey<>(name, defaultValue);
    }

    /**
     * An int default is boxed to Integer; a long literal here would not compile, which keeps each
     * key's type tied to its factory.
     */
    private static SettingKey<Integer> integer(String name, int defaultValue) {
        return new SettingKey<>(name, defaultValue);
    }

    private static SettingKey<Long> longValue(String name, long defaultValue) {
        return new SettingKey<>(name, defaultValue);
    }

    private static SettingKey<Float> floatValue(String name, float defaultValue) {
        return new SettingKey<>(name, defaultValue);
    }

    /**
     * Accepts a null default, as FRAME_HASH_TARGETS uses.
     */
    private static SettingKey<String> string(String name, String defaultValue) {
        return new SettingKey<>(name, defaultValue);
    }
}
