/*
 * Keeps an in-memory copy of ad settings guarded by one lock, optionally persisted through a
 * SharedPreferences editor, and passes changes to registered AdSettingsListeners. Most getters
 * first call ensureLoaded, which waits up to one second on preferenceLoadFuture, so reads made
 * before loading finishes may still see the field defaults. updateNativeAdvancedSetting edits a
 * per-template JSON array, persists it when an editor is present and notifies listeners. toBundle
 * copies every field under the lock without waiting for loading.
 */
package ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@KeepAnnotation
public final class AdSharedPreferenceManager {
  // Lock for all mutable member variables.
  public final Object lock = new Object();

  @Nullable
  @GuardedBy("mLock")
  SharedPreferences preferences;
  /**
   * When null, updateNativeAdvancedSetting skips persisting and still notifies listeners.
   */
  @Nullable
  @GuardedBy("mLock")
  public SharedPreferences.Editor editor;
  /**
   * Copy-on-write, so NotifyListenersTask iterates a snapshot and needs no lock even if the set
   * changes meanwhile.
   */
  CopyOnWriteArraySet<AdSettingsListener> listeners = new CopyOnWriteArraySet<>();

  @GuardedBy("mLock")
  boolean forceHttps = false;

  /**
   * shouldUseHttps returns true when either this or forceHttps is set.
   */
  @GuardedBy("mLock")
  boolean useHttps = true;
  @GuardedBy("mLock")
  boolean autoCollectLocation = false;

  @GuardedBy("mLock")
  public String appSettingsJson = "";

  @GuardedBy("mLock")
  public long appSettingsLastUpdateMs = 0;

  @GuardedBy("mLock")
  long appLastBackgroundTimeMs = 0;

  @GuardedBy("mLock")
  public long firstAdRequestTimeMs = 0;

  @GuardedBy("mLock")
  int requestInSessionCount = -1;

  @GuardedBy("mLock")
  public int versionCode = 0;

  @Nullable
  @GuardedBy("mLock")
  String contentUrlHashes;

  @Nullable
  @GuardedBy("mLock")
  String contentVerticalHashes;

  @GuardedBy("mLock")
  Set<String> neverPoolSlots = Collections.emptySet();

  @GuardedBy("mLock")
  public JSONObject nativeAdvancedSettings = new JSONObject();

  @GuardedBy("mLock")
  boolean contentUrlOptedOut = true;

  @GuardedBy("mLock")
  boolean contentVerticalOptedOut = true;

  /**
   * While null, ensureLoaded returns at once and getters read the fields as they stand.
   */
  AdFuture<?> preferenceLoadFuture;

  /**
   * Blocks for at most one second. On timeout, failure or cancellation it only logs, so callers go
   * on with whatever values are present.
   */
  public final void ensureLoaded() {
    if (preferenceLoadFuture == null) {
      return;
    }

    if (preferenceLoadFuture.isDone()) {
      return;
    }

    try {
      preferenceLoadFuture.get(1, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      // Restores the interrupt flag that get cleared, so code further up can still see the
      // interrupt.
      Thread.currentThread().interrupt();
      AdLog.warn("Interrupted while waiting for preferences loaded.", e);
    } catch (CancellationException | ExecutionException | TimeoutException e) {
      AdLog.error("Fail to initialize AdSharedPreferenceManager.", e);
    }
  }

  /**
   * Hands the bundle to a NotifyListenersTask, whose load passes it to each listener in the set.
   */
  public final void notifyListeners(Bundle bundle) {
    // This method notifies listeners with the provided bundle.
    new NotifyListenersTask(this, bundle).start();
  }

  /**
   * Finds the first entry whose template_id matches and either replaces it or leaves it; with no
   * match it appends. Example, array [{a, uses_media_view false}]: call ("t","a",true) replaces
   * index 0 with true and a new timestamp. Repeating that call returns unchanged. ("t","a",false)
   * always replaces the entry with a fresh timestamp.
   */
  public final void updateNativeAdvancedSetting(
      String template, String templateIdKey, boolean usesMediaViewKey) {
    ensureLoaded();
    synchronized (lock) {
      JSONArray settings = nativeAdvancedSettings.optJSONArray(template);
      if (settings == null) {
        settings = new JSONArray();
      }

      int insertionIndex = settings.length();
      for (int index = 0; index < settings.length(); index++) {
        JSONObject cached = settings.optJSONObject(index);
        if (cached == null) {
          // A non-object entry aborts the whole update: nothing is written, persisted or notified.
          return;
        }
        if (templateIdKey.equals(cached.optString("template_id"))) {
          if (!usesMediaViewKey || cached.optBoolean("uses_media_view", false) != usesMediaViewKey) {
            insertionIndex = index;
          } else {
            return;
          }
          break;
        }
      }
      try {
        JSONObject setting = new JSONObject();
        setting.put("template_id", templateIdKey);
        setting.put("uses_media_view", usesMediaViewKey);
        setting.put("timestamp_ms", AdGlobals.getClock().currentTimeMillis());
        // An index equal to the length appends; an existing index overwrites that entry.
        settings.put(insertionIndex, setting);
        nativeAdvancedSettings.put(template, settings);
      } catch (JSONException jsonException) {
        AdLog.warn("Could not update native advanced settings", jsonException);
      }
      // Persisting and notifying still run after a JSONException, sending the settings as they
      // stand.
      if (editor != null) {
        editor.putString("native_advanced_settings", nativeAdvancedSettings.toString());
        editor.apply();
      }
      Bundle bundle = new Bundle();
      bundle.putString("native_advanced_settings", nativeAdvancedSettings.toString());
      notifyListeners(bundle);
    }
  }

  public final boolean isNeverPoolSlot(String adSlotId) {
    ensureLoaded();
    synchronized (lock) {
      return neverPoolSlots.contains(adSlotId);
    }
  }

  public final boolean getContentVerticalOptedOut() {
    ensureLoaded();
    synchronized (lock) {
      return contentVerticalOptedOut;
    }
  }

  public final boolean getAutoCollectLocation() {
    ensureLoaded();
    synchronized (lock) {
      return autoCollectLocation;
    }
  }

  public final boolean shouldUseHttps() {
    ensureLoaded();
    synchronized (lock) {
      return useHttps || forceHttps;
    }
  }

  public final JSONObject getNativeAdvancedSettings() {
    ensureLoaded();
    synchronized (lock) {
      // Returns the shared JSONObject itself, so changes made through it bypass both the lock and
      // the editor.
      return nativeAdvancedSettings;
    }
  }

  public final long getFirstAdRequestTimeMs() {
    ensureLoaded();
    synchronized (lock) {
      return firstAdRequestTimeMs;
    }
  }

  public final long getAppLastBackgroundTimeMs() {
    ensureLoaded();
    synchronized (lock) {
      return appLastBackgroundTimeMs;
    }
  }

  public final boolean getContentUrlOptedOut() {
    ensureLoaded();
    synchronized (lock) {
      return contentUrlOptedOut;
    }
  }

  @Nullable
  public final String getContentVerticalHashes() {
    ensureLoaded();
    synchronized (lock) {
      return contentVerticalHashes;
    }
  }

  @Nullable
  public final String getContentUrlHashes() {
    ensureLoaded();
    synchronized (lock) {
      return contentUrlHashes;
    }
  }

  public final int getRequestInSessionCount() {
    ensureLoaded();
    synchronized (lock) {
      return requestInSessionCount;
    }
  }

  public final int getVersionCode() {
    ensureLoaded();
    synchronized (lock) {
      return versionCode;
    }
  }

  /**
   * Unlike the getters it skips ensureLoaded, so it can hold defaults if loading has not finished.
   * The registration flag is set on every bundle, and the hash strings are added only when
   * non-null.
   */
  final Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("listener_registration_bundle", true);
    synchronized (lock) {
      bundle.putBoolean("use_https", useHttps);
      bundle.putBoolean("content_url_opted_out", contentUrlOptedOut);
      bundle.putBoolean("content_vertical_opted_out", contentVerticalOptedOut);
      bundle.putBoolean("auto_collect_location", autoCollectLocation);
      bundle.putInt("version_code", versionCode);
      // Copies the slot set into a String array sized exactly to it.
      bundle.putStringArray("never_pool_slots", neverPoolSlots.toArray(new String[neverPoolSlots.size()]));
      bundle.putString("app_settings_json", appSettingsJson);
      bundle.putLong("app_settings_last_update_ms", appSettingsLastUpdateMs);
      bundle.putLong("app_last_background_time_ms", appLastBackgroundTimeMs);
      bundle.putInt("request_in_session_count", requestInSessionCount);
      bundle.putLong("first_ad_req_time_ms", firstAdRequestTimeMs);
      bundle.putString("native_advanced_settings", nativeAdvancedSettings.toString());
      if (contentUrlHashes != null) {
        bundle.putString("content_url_hashes", contentUrlHashes);
      }
      if (contentVerticalHashes != null) {
        bundle.putString("content_vertical_hashes", contentVerticalHashes);
      }
    }
    return bundle;
  }

  /**
   * Reads the JSON string and its update time under one lock, so the pair always matches.
   */
  public final AppSettings getAppSettings() {
    ensureLoaded();
    synchronized (lock) {
      return new AppSettings(appSettingsJson, appSettingsLastUpdateMs);
    }
  }
}
