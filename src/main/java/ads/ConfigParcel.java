/*
 * Holds one configuration record that crosses process boundaries as a Parcelable. writeToParcel
 * emits each field under a fixed id in the tagged layout that ConfigParcelCreator reads back. The
 * public constructors feed the 49-argument package-private constructor with defaults and version
 * 19. The two that take an AppSnapshot also record it as parent, which is never parceled. At write
 * time, the parent's versionCode decides whether rawData goes out as a plain string under id 3 or
 * wrapped under id 28. The full constructor undoes the wrapping when rawData arrives null.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class ConfigParcel extends AbstractSafeParcelable {
    /**
     * Reads back what writeToParcel emits, so every field id written there must have a matching
     * case in ConfigParcelCreator.
     */
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();
    /**
     * Written under id 1. Every public constructor sets it to 19, while the parcel path keeps
     * whatever the sender wrote.
     */
    private final int versionCode;
    public final String name;
    /**
     * Not final: writeToParcel may move its content into attachment and set it to null, and the
     * full constructor may fill it from attachment.
     */
    public String rawData;
    public final List<String> labels;
    /**
     * The constructors that take an AppSnapshot set this to -2, and the other public constructors
     * take it from the caller.
     */
    public final int count;
    public final List<String> extraLabels;
    public final long timeoutMillis;
    public final boolean enabled;
    public final long expiryMillis;
    public final List<String> ids;
    public final long startTimeMillis;
    public final int priority;
    public final String url;
    public final long lastUpdateMillis;
    public final String region;
    public final boolean verified;
    public final String type;
    public final String kind;
    public final boolean active;
    public final boolean hidden;
    public final boolean secure;
    public final boolean retryable;
    public final boolean revision;
    /**
     * Wrapped form of rawData, parceled under id 28. It is set either by writeToParcel or by the
     * value received from a parcel.
     */
    private ParcelWrapper attachment;
    public String importSource;
    public final String deviceName;
    public final boolean pinned;
    public final boolean shared;
    public final RewardInfo schedule;
    public final List<String> groupIds;
    public final List<String> alternateIds;
    public final boolean muted;
    public final NavigationConfig options;
    public final boolean locked;
    public String mode;
    public final List<String> blockedNames;
    public final boolean synced;
    public final String channel;
    public final MetadataParcel metadata;
    public final String description;
    public final boolean cached;
    public final boolean experimental;
    /**
     * Only the parcel path (id 48) fills this. Every public constructor passes null.
     */
    private Bundle extras;
    public final boolean strict;
    public final int level;
    public final boolean reportOnly;
    public final List<String> alerts;
    public final boolean onDevice;
    public final String token;
    /**
     * Set only by the constructors that take an AppSnapshot and never written out. An instance
     * read back from a parcel therefore has no parent, and writing it again keeps rawData inline.
     */
    private AppSnapshot parent;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // From parent version 9 on, the raw data is sent wrapped instead of as a plain string
        if (this.parent != null && this.parent.versionCode >= 9 && !TextUtils.isEmpty(this.rawData)) {
            this.attachment = new ParcelWrapper(new StringParcel(this.rawData));
            // This changes the instance itself: after a write, rawData reads null on the sender's
            // copy as well. A later write then finds it empty and sends only the attachment.
            this.rawData = null;
        }
        // The returned position must be handed to finishObjectHeader after the last field, so
        // every field write has to stay between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids must match the cases in ConfigParcelCreator. Ids 16, 17, 20, 27 and 41 are not
        // written here, and the reader has no case for them either.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.name);
        // Null whenever the wrapping step above ran.
        ParcelWriter.writeString(parcel, 3, this.rawData);
        ParcelWriter.writeStringList(parcel, 4, this.labels);
        ParcelWriter.writeInt(parcel, 5, this.count);
        ParcelWriter.writeStringList(parcel, 6, this.extraLabels);
        ParcelWriter.writeLong(parcel, 7, this.timeoutMillis);
        ParcelWriter.writeBoolean(parcel, 8, this.enabled);
        ParcelWriter.writeLong(parcel, 9, this.expiryMillis);
        ParcelWriter.writeStringList(parcel, 10, this.ids);
        ParcelWriter.writeLong(parcel, 11, this.startTimeMillis);
        ParcelWriter.writeInt(parcel, 12, this.priority);
        ParcelWriter.writeString(parcel, 13, this.url);
        ParcelWriter.writeLong(parcel, 14, this.lastUpdateMillis);
        ParcelWriter.writeString(parcel, 15, this.region);
        ParcelWriter.writeBoolean(parcel, 18, this.verified);
        ParcelWriter.writeString(parcel, 19, this.type);
        ParcelWriter.writeString(parcel, 21, this.kind);
        ParcelWriter.writeBoolean(parcel, 22, this.active);
        ParcelWriter.writeBoolean(parcel, 23, this.hidden);
        ParcelWriter.writeBoolean(parcel, 24, this.secure);
        ParcelWriter.writeBoolean(parcel, 25, this.retryable);
        ParcelWriter.writeBoolean(parcel, 26, this.revision);
        // The flags argument i is passed on, so nested parcelables are written with the same flags
        // as this object.
        ParcelWriter.writeParcelable(parcel, 28, this.attachment, i);
        ParcelWriter.writeString(parcel, 29, this.importSource);
        ParcelWriter.writeString(parcel, 30, this.deviceName);
        ParcelWriter.writeBoolean(parcel, 31, this.pinned);
        ParcelWriter.writeBoolean(parcel, 32, this.shared);
        ParcelWriter.writeParcelable(parcel, 33, this.schedule, i);
        ParcelWriter.writeStringList(parcel, 34, this.groupIds);
        ParcelWriter.writeStringList(parcel, 35, this.alternateIds);
        ParcelWriter.writeBoolean(parcel, 36, this.muted);
        ParcelWriter.writeParcelable(parcel, 37, this.options, i);
        ParcelWriter.writeBoolean(parcel, 38, this.locked);
        ParcelWriter.writeString(parcel, 39, this.mode);
        ParcelWriter.writeStringList(parcel, 40, this.blockedNames);
        ParcelWriter.writeBoolean(parcel, 42, this.synced);
        ParcelWriter.writeString(parcel, 43, this.channel);
        ParcelWriter.writeParcelable(parcel, 44, this.metadata, i);
        ParcelWriter.writeString(parcel, 45, this.description);
        ParcelWriter.writeBoolean(parcel, 46, this.cached);
        ParcelWriter.writeBoolean(parcel, 47, this.experimental);
        ParcelWriter.writeBundle(parcel, 48, this.extras);
        ParcelWriter.writeBoolean(parcel, 49, this.strict);
        ParcelWriter.writeInt(parcel, 50, this.level);
        ParcelWriter.writeBoolean(parcel, 51, this.reportOnly);
        ParcelWriter.writeStringList(parcel, 52, this.alerts);
        ParcelWriter.writeBoolean(parcel, 53, this.onDevice);
        ParcelWriter.writeString(parcel, 54, this.token);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * parent is never set here, so writeToParcel never wraps rawData for instances built by this
     * constructor.
     */
    public ConfigParcel(int count) {
        // Fields are defaulted with -1 for the time values and -1 for priority. retryable and
        // cached start as true.
        this(19, null, null, null, count, null, -1, false, -1, null, -1, -1, null, -1, null, false, null, null, false, false, false, true, false, null, null, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, true, false, null, false, 0, false, null, false, null);
    }

    /**
     * Like the constructor above, this leaves parent null.
     */
    public ConfigParcel(int count, long startTimeMillis) {
        // Same as the single-argument constructor, except that startTimeMillis is set.
        this(19, null, null, null, count, null, -1, false, -1, null, startTimeMillis, -1, null, -1, null, false, null, null, false, false, false, true, false, null, null, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, true, false, null, false, 0, false, null, false, null);
    }

    /**
     * ConfigParcelCreator calls this with every value read from the parcel, and the public
     * constructors call it with defaults.
     */
    ConfigParcel(int versionCode, String name, String rawData, List<String> labels, int count, List<String> extraLabels, long timeoutMillis, boolean enabled, long expiryMillis, List<String> ids, long startTimeMillis, int priority, String url, long lastUpdateMillis, String region, boolean verified, String type, String kind, boolean active, boolean hidden, boolean secure, boolean retryable, boolean revision, ParcelWrapper attachment, String importSource, String deviceName, boolean pinned, boolean shared, RewardInfo schedule, List<String> groupIds, List<String> alternateIds, boolean muted, NavigationConfig options, boolean locked, String mode, List<String> blockedNames, boolean synced, String channel, MetadataParcel metadata, String description, boolean cached, boolean experimental, Bundle extras, boolean strict, int level, boolean reportOnly, List<String> alerts, boolean onDevice, String token) {
        StringParcel stringParcel;
        this.versionCode = versionCode;
        this.name = name;
        this.rawData = rawData;
        // labels, extraLabels, ids and alerts become read-only views over the lists passed in, so
        // later changes to those lists still show through. groupIds, alternateIds and blockedNames
        // are stored as passed.
        this.labels = labels != null ? Collections.unmodifiableList(labels) : null;
        this.count = count;
        this.extraLabels = extraLabels != null ? Collections.unmodifiableList(extraLabels) : null;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.expiryMillis = expiryMillis;
        this.ids = ids != null ? Collections.unmodifiableList(ids) : null;
        this.startTimeMillis = startTimeMillis;
        this.priority = priority;
        this.url = url;
        this.lastUpdateMillis = lastUpdateMillis;
        this.region = region;
        this.verified = verified;
        this.type = type;
        this.kind = kind;
        this.active = active;
        this.hidden = hidden;
        this.secure = secure;
        this.retryable = retryable;
        this.revision = revision;
        this.attachment = attachment;
        this.importSource = importSource;
        this.deviceName = deviceName;
        // Recover the raw data from the wrapper when it was not sent inline
        if (this.rawData == null && this.attachment != null && (stringParcel = this.attachment.unwrap(StringParcel.CREATOR)) != null && !TextUtils.isEmpty(stringParcel.value)) {
            this.rawData = stringParcel.value;
        }
        this.pinned = pinned;
        this.shared = shared;
        this.schedule = schedule;
        this.groupIds = groupIds;
        this.alternateIds = alternateIds;
        this.muted = muted;
        this.options = options;
        this.locked = locked;
        this.mode = mode;
        this.blockedNames = blockedNames;
        this.synced = synced;
        this.channel = channel;
        this.metadata = metadata;
        this.description = description;
        this.cached = cached;
        this.experimental = experimental;
        this.extras = extras;
        this.strict = strict;
        this.level = level;
        this.reportOnly = reportOnly;
        this.alerts = alerts != null ? Collections.unmodifiableList(alerts) : null;
        this.onDevice = onDevice;
        this.token = token;
    }

    /**
     * Sets count to -2, leaves attachment, importSource and extras null, and sets level to 0.
     * parent is assigned after the delegated call, so a later writeToParcel can read the
     * snapshot's versionCode.
     */
    public ConfigParcel(AppSnapshot appSnapshot, String name, String rawData, List<String> labels, List<String> extraLabels, long timeoutMillis, boolean enabled, long expiryMillis, List<String> ids, long startTimeMillis, int priority, String url, long lastUpdateMillis, String region, boolean verified, String type, String kind, boolean active, boolean hidden, boolean secure, boolean retryable, boolean revision, String deviceName, boolean pinned, boolean shared, RewardInfo schedule, List<String> groupIds, List<String> alternateIds, boolean muted, NavigationConfig options, boolean locked, String mode, List<String> blockedNames, boolean synced, String channel, MetadataParcel metadata, String description, boolean cached, boolean experimental, boolean strict, boolean reportOnly, List<String> alerts, boolean onDevice, String token) {
        this(19, name, rawData, labels, -2, extraLabels, timeoutMillis, enabled, expiryMillis, ids, startTimeMillis, priority, url, lastUpdateMillis, region, verified, type, kind, active, hidden, secure, retryable, revision, null, null, deviceName, pinned, shared, schedule, groupIds, alternateIds, muted, options, locked, mode, blockedNames, synced, channel, metadata, description, cached, experimental, null, strict, 0, reportOnly, alerts, onDevice, token);
        this.parent = appSnapshot;
    }

    /**
     * Unlike the constructor above, expiryMillis is fixed at -1, verified and revision are false,
     * type is null, and level comes from the caller.
     */
    public ConfigParcel(AppSnapshot appSnapshot, String name, String rawData, List<String> labels, List<String> extraLabels, long timeoutMillis, boolean enabled, List<String> ids, long startTimeMillis, int priority, String url, long lastUpdateMillis, String region, String kind, boolean active, boolean hidden, boolean secure, boolean retryable, String deviceName, boolean pinned, boolean shared, RewardInfo schedule, List<String> groupIds, List<String> alternateIds, boolean muted, NavigationConfig options, boolean locked, String mode, List<String> blockedNames, boolean synced, String channel, MetadataParcel metadata, String description, boolean cached, boolean experimental, boolean strict, int level, boolean reportOnly, List<String> alerts, boolean onDevice, String token) {
        this(19, name, rawData, labels, -2, extraLabels, timeoutMillis, enabled, -1, ids, startTimeMillis, priority, url, lastUpdateMillis, region, false, null, kind, active, hidden, secure, retryable, false, null, null, deviceName, pinned, shared, schedule, groupIds, alternateIds, muted, options, locked, mode, blockedNames, synced, channel, metadata, description, cached, experimental, null, strict, level, reportOnly, alerts, onDevice, token);
        this.parent = appSnapshot;
    }
}
