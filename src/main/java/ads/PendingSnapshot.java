/*
 * Collects the inputs for an AppSnapshot before its two tokens are available, keeping them as
 * Future<String> fields. The public AppSnapshot constructor reads every field here and resolves
 * the two futures through OptionalValues. The constructor stores its arguments as given, except
 * for the list fields: it derives listMode from entries and keeps entries and linkedEntries only
 * when entries is non-empty.
 */
package ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

@KeepAnnotation
public final class PendingSnapshot {
   public final Bundle extras;
   public final ParcelableAdRequest requestSpec;
   public final AdConfigParcel sizeSpec;
   public final String slotId;
   public final ApplicationInfo applicationInfo;
   public final PackageInfo packageInfo;
   public final String sessionKey;
   public final String clientName;
   public final AccountState runtimeInfo;
   public final Bundle settings;
   public final boolean active;
   public final int displayWidth;
   public final int displayHeight;
   public final float displayDensity;
   /**
    * Not a constructor argument; the constructor sets it to 3 or 0, depending on entries.
    */
   public final int listMode;
   public final List<String> entries;
   public final List<String> linkedEntries;
   public final Bundle metadata;
   public final String deviceLabel;
   public final long startTime;
   public final String region;
   public final List<String> tags;
   public final String origin;
   public final ParcelableConfig optionsSpec;
   public final String channel;
   public final float scale;
   public final boolean quiet;
   public final int level;
   public final int priority;
   public final boolean restricted;
   public final boolean tracked;
   /**
    * Resolved by the AppSnapshot constructor with a one-second bound and an empty-string default.
    */
   public final Future<String> delayedTokenFuture;
   public final String format;
   public final boolean compact;
   public final int mode;
   public final Bundle customParams;
   public final String templateId;
   public final IntParcel stateSpec;
   public final boolean preview;
   public final Bundle networkExtras;
   public final boolean immersive;
   /**
    * Resolved by the AppSnapshot constructor with an empty-string default and no time bound in the
    * call.
    */
   public final Future<String> asyncTokenFuture;
   public final List<Integer> codes;
   public final String anchor;
   public final List<String> keywords;
   public final int capacity;
   public final boolean audioEnabled;
   public final boolean videoEnabled;
   public final boolean backgrounded;
   public final ArrayList<String> history;

   public PendingSnapshot(Bundle extras, ParcelableAdRequest requestSpec, AdConfigParcel sizeSpec, String slotId,
         ApplicationInfo applicationInfo, PackageInfo packageInfo, String sessionKey, String clientName,
         AccountState runtimeInfo, Bundle settings, List<String> entries, List<String> linkedEntries, Bundle metadata,
         boolean active, int displayWidth, int displayHeight, float displayDensity, String deviceLabel,
         long startTime, String region, List<String> tags, String origin, ParcelableConfig optionsSpec, String channel,
         float scale, boolean quiet, int level, int priority, boolean restricted, boolean tracked,
         Future<String> delayedTokenFuture, String format, boolean compact, int mode, Bundle customParams,
         String templateId, IntParcel stateSpec, boolean preview, Bundle networkExtras, boolean immersive,
         Future<String> asyncTokenFuture, List<Integer> codes, String anchor, List<String> keywords, int capacity,
         boolean audioEnabled, boolean videoEnabled, boolean backgrounded, ArrayList<String> history) {
      this.extras = extras;
      this.requestSpec = requestSpec;
      this.sizeSpec = sizeSpec;
      this.slotId = slotId;
      this.applicationInfo = applicationInfo;
      this.packageInfo = packageInfo;
      this.sessionKey = sessionKey;
      this.clientName = clientName;
      this.runtimeInfo = runtimeInfo;
      this.settings = settings;
      this.active = active;
      this.displayWidth = displayWidth;
      this.displayHeight = displayHeight;
      this.displayDensity = displayDensity;
      // both lists are kept only when entries is non-empty; mode 3 marks that they are present
      List<String> linked;
      // A null entries list and an empty one take the same branch. For example, entries ["a"] with
      // a null linkedEntries gives listMode 3 and a null linkedEntries, which AppSnapshot later
      // turns into an empty list. An empty entries list gives listMode 0, with both lists null.
      if (entries != null && entries.size() > 0) {
         listMode = 3;
         this.entries = entries;
         // Kept even if null; only the entries check decides whether linkedEntries survives.
         linked = linkedEntries;
      } else {
         listMode = 0;
         linked = null;
         this.entries = null;
      }
      this.linkedEntries = linked;
      this.metadata = metadata;
      this.deviceLabel = deviceLabel;
      this.startTime = startTime;
      this.region = region;
      // Stored as given, possibly null; AppSnapshot later replaces a null here with an empty list.
      this.tags = tags;
      this.origin = origin;
      this.optionsSpec = optionsSpec;
      this.channel = channel;
      this.scale = scale;
      this.quiet = quiet;
      this.level = level;
      this.priority = priority;
      this.restricted = restricted;
      this.tracked = tracked;
      this.delayedTokenFuture = delayedTokenFuture;
      this.format = format;
      this.compact = compact;
      this.mode = mode;
      this.customParams = customParams;
      this.templateId = templateId;
      this.stateSpec = stateSpec;
      this.preview = preview;
      this.networkExtras = networkExtras;
      this.immersive = immersive;
      this.asyncTokenFuture = asyncTokenFuture;
      // A null list passes through unchanged and makes AppSnapshot leave id 53 out of its parcel.
      this.codes = codes;
      this.anchor = anchor;
      this.keywords = keywords;
      this.capacity = capacity;
      this.audioEnabled = audioEnabled;
      this.videoEnabled = videoEnabled;
      this.backgrounded = backgrounded;
      // Declared as ArrayList rather than List, so callers must supply that concrete type, and
      // AppSnapshot keeps it with the same type.
      this.history = history;
   }
}
