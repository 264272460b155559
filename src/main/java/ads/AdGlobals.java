package ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Process-wide locator of the SDK's internal helpers: one instance of each, reached through
 * static getters. The client-side helpers (flag store, density utils, factories) are reached
 * through {@link MobileAds}.
 */
@KeepAnnotation
public final class AdGlobals {
    private static final Object LOCK = new Object();
    private static AdGlobals instance;

    private final ActivityUtil activityUtil = new ActivityUtil();
    private final ApiLevelUtil apiCompat = createApiCompat();
    private final AdState adState = new AdState();
    private final TimeSource clock = new TimeSource();
    private final ExceptionReporter errorReporter = new ExceptionReporter();
    private final AnalyticsProxy analyticsProxy = new AnalyticsProxy();
    private final VolumeController volumeController = new VolumeController();
    private final ScreenEventDispatcher screenEventDispatcher = new ScreenEventDispatcher();
    private final DeviceInfoFetcher deviceInfoFetcher = new DeviceInfoFetcher();
    private final DebugSignalManager debugSignalManager = new DebugSignalManager();
    private final RemoteCacheClient cache = new RemoteCacheClient();
    private Context applicationContext;
    private HandlerThread backgroundThread;

    private AdGlobals() {
    }

    /** The helper matching the platform level this process runs on. */
    private static ApiLevelUtil createApiCompat() {
        int level = Build.VERSION.SDK_INT;
        if (level >= 21) {
            return new ApiLevel21Helper();
        } else if (level >= 19) {
            return new ApiLevel19Helper();
        } else if (level >= 18) {
            return new ApiLevel18Helper();
        } else if (level >= 16) {
            return new ApiLevel16Helper();
        } else if (level >= 14) {
            return new ApiLevel14Util();
        } else if (level >= 11) {
            return new ApiLevel11Util();
        }
        return new ApiLevel9Util();
    }

    /** Creates the helpers on first use; later calls return the same instance. */
    static AdGlobals getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new AdGlobals();
            }
            return instance;
        }
    }

    /** Makes sure the helpers exist before a caller relies on them. */
    public static void ensureInitialized() {
        getInstance();
    }

    /**
     * Keeps the application context for the SDK's resources, lets the platform helper set up,
     * starts following the screen state and connects the cache service.
     */
    public static void initialize(Context context) {
        AdGlobals globals = getInstance();
        synchronized (LOCK) {
            if (globals.applicationContext == null) {
                Context appContext = context.getApplicationContext();
                globals.applicationContext = appContext != null ? appContext : context;
            }
        }
        globals.apiCompat.initialize(context);
        globals.activityUtil.trackScreenState(context);
        globals.cache.connect(globals.applicationContext);
    }

    /** The SDK's resources, or null before a context was given through initialize. */
    final Resources getResources() {
        synchronized (LOCK) {
            return applicationContext != null ? applicationContext.getResources() : null;
        }
    }

    /** The looper of the SDK's background thread, started on first use, for remote connections. */
    public static Looper getLooper() {
        AdGlobals globals = getInstance();
        synchronized (LOCK) {
            if (globals.backgroundThread == null) {
                globals.backgroundThread = new HandlerThread("AdsBackground");
                globals.backgroundThread.start();
            }
            return globals.backgroundThread.getLooper();
        }
    }

    public static ActivityUtil getActivityUtil() {
        return getInstance().activityUtil;
    }

    public static ApiLevelUtil getApiCompat() {
        return getInstance().apiCompat;
    }

    public static AdState getAdState() {
        return getInstance().adState;
    }

    public static TimeSource getClock() {
        return getInstance().clock;
    }

    public static ExceptionReporter getErrorReporter() {
        return getInstance().errorReporter;
    }

    public static AnalyticsProxy getAnalyticsProxy() {
        return getInstance().analyticsProxy;
    }

    public static VolumeController getVolumeController() {
        return getInstance().volumeController;
    }

    public static ScreenEventDispatcher getReceiverHelper() {
        return getInstance().screenEventDispatcher;
    }

    public static DeviceInfoFetcher getDeviceInfoProvider() {
        return getInstance().deviceInfoFetcher;
    }

    public static RemoteCacheClient getCache() {
        return getInstance().cache;
    }

    public static DebugSignalManager getDebugSignalManager() {
        return getInstance().debugSignalManager;
    }
}
