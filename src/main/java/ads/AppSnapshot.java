/*
 * Holds one record of an ad request's app, device and request state in final fields and writes it
 * to an Android Parcel as numbered fields. The public constructor takes a PendingSnapshot plus a
 * receive time and three request strings, and passes the pending snapshot's two token futures to
 * OptionalValues. Its result goes through a private constructor that fixes the version code at 24,
 * then to the package-private constructor that stores each field. Reading a parcel back goes
 * through CREATOR. writeToParcel opens one outer block, writes each field under its own id, and
 * then closes that block.
 */
package ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Apart from linkedEntries and tags, every reference passed in is stored as given, so Bundles and
 * most lists can still be changed by whoever else holds them.
 */
@KeepAnnotation
@ParametersAreNonnullByDefault
public final class AppSnapshot extends AbstractSafeParcelable {
   /**
    * Parcelable creator the Android framework uses to rebuild an AppSnapshot from a Parcel; it is
    * an AppSnapshotCreator instance.
    */
   public static final Parcelable.Creator<AppSnapshot> CREATOR = new AppSnapshotCreator();
   /**
    * Written under id 1; the private and public constructors always set it to 24.
    */
   public final int versionCode;
   public final Bundle extras;
   public final ParcelableAdRequest requestSpec;
   public final AdConfigParcel sizeSpec;
   public final String slotId;
   public final ApplicationInfo applicationInfo;
   public final PackageInfo packageInfo;
   public final String asyncToken;
   public final String sessionKey;
   public final String clientName;
   public final AccountState runtimeInfo;
   public final Bundle settings;
   public final int listMode;
   /**
    * Null unless the PendingSnapshot it came from had a non-empty entries list.
    */
   public final List<String> entries;
   /**
    * Never null after construction: a null argument becomes an empty list, and anything else is
    * wrapped read-only, so later changes to the caller's list still show through the wrapper.
    */
   public final List<String> linkedEntries;
   public final Bundle metadata;
   public final boolean active;
   public final int displayWidth;
   public final int displayHeight;
   public final float displayDensity;
   public final String deviceLabel;
   public final long startTime;
   public final String region;
   /**
    * Same rule as linkedEntries: empty list for null, otherwise a read-only view of the caller's
    * list.
    */
   public final List<String> tags;
   public final String origin;
   public final ParcelableConfig optionsSpec;
   public final long receivedTime;
   public final String channel;
   public final float scale;
   public final boolean quiet;
   public final int level;
   public final int priority;
   public final boolean restricted;
   public final boolean tracked;
   public final String delayedToken;
   public final String format;
   public final boolean compact;
   public final int mode;
   public final Bundle customParams;
   public final String templateId;
   public final IntParcel stateSpec;
   public final boolean preview;
   public final Bundle networkExtras;
   public final String requestTag;
   public final String requestVersion;
   public final String requestToken;
   public final boolean immersive;
   /**
    * May be null, in which case writeToParcel writes nothing under id 53.
    */
   public final List<Integer> codes;
   public final String anchor;
   public final List<String> keywords;
   public final int capacity;
   public final boolean audioEnabled;
   public final boolean videoEnabled;
   public final boolean backgrounded;
   public final ArrayList<String> history;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must be handed to endBlock after the last field, so the whole
      // record sits in one enclosing block.
      int header = ParcelWriter.beginBlock(parcel, 20293);
      ParcelWriter.writeInt(parcel, 1, versionCode);
      ParcelWriter.writeBundle(parcel, 2, extras);
      ParcelWriter.writeParcelable(parcel, 3, requestSpec, flags);
      ParcelWriter.writeParcelable(parcel, 4, sizeSpec, flags);
      ParcelWriter.writeString(parcel, 5, slotId);
      ParcelWriter.writeParcelable(parcel, 6, applicationInfo, flags);
      ParcelWriter.writeParcelable(parcel, 7, packageInfo, flags);
      ParcelWriter.writeString(parcel, 8, asyncToken);
      ParcelWriter.writeString(parcel, 9, sessionKey);
      ParcelWriter.writeString(parcel, 10, clientName);
      ParcelWriter.writeParcelable(parcel, 11, runtimeInfo, flags);
      ParcelWriter.writeBundle(parcel, 12, settings);
      ParcelWriter.writeInt(parcel, 13, listMode);
      ParcelWriter.writeStringList(parcel, 14, entries);
      ParcelWriter.writeBundle(parcel, 15, metadata);
      ParcelWriter.writeBoolean(parcel, 16, active);
      // Ids jump from 16 to 18 here; no field is written under 17.
      ParcelWriter.writeInt(parcel, 18, displayWidth);
      ParcelWriter.writeInt(parcel, 19, displayHeight);
      ParcelWriter.writeFloat(parcel, 20, displayDensity);
      ParcelWriter.writeString(parcel, 21, deviceLabel);
      // Ids 22 to 24 are not written; startTime follows deviceLabel under 25.
      ParcelWriter.writeLong(parcel, 25, startTime);
      ParcelWriter.writeString(parcel, 26, region);
      ParcelWriter.writeStringList(parcel, 27, tags);
      ParcelWriter.writeString(parcel, 28, origin);
      ParcelWriter.writeParcelable(parcel, 29, optionsSpec, flags);
      // linkedEntries is declared next to entries but is written out of field order, under id 30.
      ParcelWriter.writeStringList(parcel, 30, linkedEntries);
      ParcelWriter.writeLong(parcel, 31, receivedTime);
      // No field uses id 32.
      ParcelWriter.writeString(parcel, 33, channel);
      ParcelWriter.writeFloat(parcel, 34, scale);
      ParcelWriter.writeInt(parcel, 35, level);
      ParcelWriter.writeInt(parcel, 36, priority);
      ParcelWriter.writeBoolean(parcel, 37, restricted);
      ParcelWriter.writeBoolean(parcel, 38, tracked);
      ParcelWriter.writeString(parcel, 39, delayedToken);
      // quiet is written under id 40, later than its declaration position among the fields.
      ParcelWriter.writeBoolean(parcel, 40, quiet);
      ParcelWriter.writeString(parcel, 41, format);
      ParcelWriter.writeBoolean(parcel, 42, compact);
      ParcelWriter.writeInt(parcel, 43, mode);
      ParcelWriter.writeBundle(parcel, 44, customParams);
      ParcelWriter.writeString(parcel, 45, templateId);
      ParcelWriter.writeParcelable(parcel, 46, stateSpec, flags);
      ParcelWriter.writeBoolean(parcel, 47, preview);
      ParcelWriter.writeBundle(parcel, 48, networkExtras);
      ParcelWriter.writeString(parcel, 49, requestTag);
      ParcelWriter.writeString(parcel, 50, requestVersion);
      ParcelWriter.writeString(parcel, 51, requestToken);
      ParcelWriter.writeBoolean(parcel, 52, immersive);
      // Local copy of the field; the null check decides whether id 53 appears in the parcel at
      // all.
      List<Integer> codes = this.codes;
      if (codes != null) {
         // integer list is written by hand: count followed by each value
         int position = ParcelWriter.beginBlock(parcel, 53);
         // The count comes first, then one int per element. For example, codes [4, 7] writes 2, 4,
         // 7. Every element must be non-null, because each one is unboxed with intValue().
         int size = codes.size();
         parcel.writeInt(size);
         for (int index = 0; index < size; index++) {
            parcel.writeInt(codes.get(index).intValue());
         }
         // Closes the id 53 block that was opened with the position saved just above.
         ParcelWriter.endBlock(parcel, position);
      }
      ParcelWriter.writeString(parcel, 54, anchor);
      ParcelWriter.writeStringList(parcel, 55, keywords);
      ParcelWriter.writeInt(parcel, 56, capacity);
      ParcelWriter.writeBoolean(parcel, 57, audioEnabled);
      ParcelWriter.writeBoolean(parcel, 58, videoEnabled);
      ParcelWriter.writeBoolean(parcel, 59, backgrounded);
      ParcelWriter.writeStringList(parcel, 60, history);
      ParcelWriter.endBlock(parcel, header);
   }

   /**
    * Package-private constructor that receives every value, including versionCode, and stores each
    * one in its field. linkedEntries and tags get null-to-empty and read-only wrapping; all other
    * lists and Bundles are stored as the same references.
    */
   AppSnapshot(int versionCode, Bundle extras, ParcelableAdRequest requestSpec, AdConfigParcel sizeSpec, String slotId,
         ApplicationInfo applicationInfo, PackageInfo packageInfo, String asyncToken, String sessionKey,
         String clientName, AccountState runtimeInfo, Bundle settings, int listMode, List<String> entries,
         Bundle metadata, boolean active, int displayWidth, int displayHeight, float displayDensity,
         String deviceLabel, long startTime, String region, List<String> tags, String origin,
         ParcelableConfig optionsSpec, List<String> linkedEntries, long receivedTime, String channel, float scale,
         boolean quiet, int level, int priority, boolean restricted, boolean tracked, String delayedToken,
         String format, boolean compact, int mode, Bundle customParams, String templateId, IntParcel stateSpec,
         boolean preview, Bundle networkExtras, String requestTag, String requestVersion, String requestToken,
         boolean immersive, List<Integer> codes, String anchor, List<String> keywords, int capacity,
         boolean audioEnabled, boolean videoEnabled, boolean backgrounded, ArrayList<String> history) {
      this.versionCode = versionCode;
      this.extras = extras;
      this.requestSpec = requestSpec;
      this.sizeSpec = sizeSpec;
      this.slotId = slotId;
      this.applicationInfo = applicationInfo;
      this.packageInfo = packageInfo;
      this.asyncToken = asyncToken;
      this.sessionKey = sessionKey;
      this.clientName = clientName;
      this.runtimeInfo = runtimeInfo;
      this.settings = settings;
      this.listMode = listMode;
      this.entries = entries;
      this.linkedEntries = linkedEntries == null ? Collections.emptyList() : Collections.unmodifiableList(linkedEntries);
      this.metadata = metadata;
      this.active = active;
      this.displayWidth = displayWidth;
      this.displayHeight = displayHeight;
      this.displayDensity = displayDensity;
      this.deviceLabel = deviceLabel;
      this.startTime = startTime;
      this.region = region;
      this.tags = tags == null ? Collections.emptyList() : Collections.unmodifiableList(tags);
      this.origin = origin;
      this.optionsSpec = optionsSpec;
      this.receivedTime = receivedTime;
      this.channel = channel;
      this.scale = scale;
      this.quiet = quiet;
      this.level = level;
      this.priority = priority;
      this.restricted = restricted;
      this.tracked = tracked;
      this.delayedToken = delayedToken;
      this.format = format;
      this.compact = compact;
      this.mode = mode;
      this.customParams = customParams;
      this.templateId = templateId;
      this.stateSpec = stateSpec;
      this.preview = preview;
      this.networkExtras = networkExtras;
      this.requestTag = requestTag;
      this.requestVersion = requestVersion;
      this.requestToken = requestToken;
      this.immersive = immersive;
      this.codes = codes;
      this.anchor = anchor;
      this.keywords = keywords;
      this.capacity = capacity;
      this.audioEnabled = audioEnabled;
      this.videoEnabled = videoEnabled;
      this.backgrounded = backgrounded;
      this.history = history;
   }

   /**
    * Fixes versionCode at 24 and forwards the rest. This constructor takes linkedEntries right
    * after entries, while the constructor it calls expects it after optionsSpec, so the call moves
    * it to that slot.
    */
   private AppSnapshot(Bundle extras, ParcelableAdRequest requestSpec, AdConfigParcel sizeSpec, String slotId,
         ApplicationInfo applicationInfo, PackageInfo packageInfo, String asyncToken, String sessionKey,
         String clientName, AccountState runtimeInfo, Bundle settings, int listMode, List<String> entries,
         List<String> linkedEntries, Bundle metadata, boolean active, int displayWidth, int displayHeight,
         float displayDensity, String deviceLabel, long startTime, String region, List<String> tags, String origin,
         ParcelableConfig optionsSpec, long receivedTime, String channel, float scale, boolean quiet, int level,
         int priority, boolean restricted, boolean tracked, String delayedToken, String format, boolean compact,
         int mode, Bundle customParams, String templateId, IntParcel stateSpec, boolean preview,
         Bundle networkExtras, String requestTag, String requestVersion, String requestToken, boolean immersive,
         List<Integer> codes, String anchor, List<String> keywords, int capacity, boolean audioEnabled,
         boolean videoEnabled, boolean backgrounded, ArrayList<String> history) {
      this(24, extras, requestSpec, sizeSpec, slotId, applicationInfo, packageInfo, asyncToken, sessionKey,
            clientName, runtimeInfo, settings, listMode, entries, metadata, active, displayWidth, displayHeight,
            displayDensity, deviceLabel, startTime, region, tags, origin, optionsSpec, linkedEntries, receivedTime,
            channel, scale, quiet, level, priority, restricted, tracked, delayedToken, format, compact, mode,
            customParams, templateId, stateSpec, preview, networkExtras, requestTag, requestVersion, requestToken,
            immersive, codes, anchor, keywords, capacity, audioEnabled, videoEnabled, backgrounded, history);
   }

   /**
    * Builds the snapshot from a PendingSnapshot. receivedTime and the three request strings come
    * from the caller; every other value is read from pending. asyncToken and delayedToken are
    * obtained by passing the pending futures to OptionalValues with an empty-string default, and
    * the delayed one also with a one-second bound. listMode passes through as 0 or 3, as set by
    * PendingSnapshot.
    */
   public AppSnapshot(PendingSnapshot pending, long receivedTime, String requestTag, String requestVersion, String requestToken) {
      this(pending.extras, pending.requestSpec, pending.sizeSpec, pending.slotId, pending.applicationInfo,
            pending.packageInfo, OptionalValues.valueOrDefault(pending.asyncTokenFuture, ""), pending.sessionKey,
            pending.clientName, pending.runtimeInfo, pending.settings, pending.listMode, pending.entries,
            pending.linkedEntries, pending.metadata, pending.active, pending.displayWidth, pending.displayHeight,
            pending.displayDensity, pending.deviceLabel, pending.startTime, pending.region, pending.tags,
            pending.origin, pending.optionsSpec, receivedTime, pending.channel, pending.scale, pending.quiet,
            pending.level, pending.priority, pending.restricted, pending.tracked,
            OptionalValues.valueOrDefaultWithin(pending.delayedTokenFuture, "", 1L, TimeUnit.SECONDS), pending.format,
            pending.compact, pending.mode, pending.customParams, pending.templateId, pending.stateSpec,
            pending.preview, pending.networkExtras, requestTag, requestVersion, requestToken, pending.immersive,
            pending.codes, pending.anchor, pending.keywords, pending.capacity, pending.audioEnabled,
            pending.videoEnabled, pending.backgrounded, pending.history);
   }
}
