package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parcelable config result with a fixed field-id layout. The writer here and ConfigParcelCreator
 * must use the same ids.
 */
@ParametersAreNonnullByDefault
@KeepAnnotation
public final class ConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();
    private final int versionCode;
    public final String name;
    public String rawData;
    public final List<String> labels;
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
     * Carries rawData in wrapped form when the parent's versionCode is 9 or higher.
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
    private Bundle extras;
    public final boolean strict;
    public final int level;
    public final boolean reportOnly;
    public final List<String> alerts;
    public final boolean onDevice;
    public final String token;
    /**
     * Set only by the AppSnapshot constructors and never sent through the parcel. Parcels read
     * back by the creator leave it null.
     */
    private AppSnapshot parent;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // From parent version 9 on, the raw data is sent wrapped instead of as a plain string
        if (this.parent != null && this.parent.versionCode >= 9 && !TextUtils.isEmpty(this.rawData)) {
            this.attachment = new ParcelWrapper(new StringParcel(this.rawData));
            this.rawData = null;
        }
        // 20293 is the object header marker. finishObjectHeader later patches in the total length
        // measured from headerStart.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeString(parcel, 2, this.name);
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
        // Ids 16, 17, 20, 27 and 41 are never written. The creator skips them if they appear.
        ParcelWriter.writeBoolean(parcel, 18, this.verified);
        ParcelWriter.writeString(parcel, 19, this.type);
        ParcelWriter.writeString(parcel, 21, this.kind);
        ParcelWriter.writeBoolean(parcel, 22, this.active);
        ParcelWriter.writeBoolean(parcel, 23, this.hidden);
        ParcelWriter.writeBoolean(parcel, 24, this.secure);
        ParcelWriter.writeBoolean(parcel, 25, this.retryable);
        ParcelWriter.writeBoolean(parcel, 26, this.revision);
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
        // Must come after the last field, because it fills in the length that readers use to find
        // the object's end.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public ConfigParcel(int i) {
        // Fields are defaulted with -1 for the time values and -1 for priority. retryable and
        // cached start as true. The int argument becomes count.
        this(19, null, null, null, i, null, -1, false, -1, null, -1, -1, null, -1, null, false, null, null, false, false, false, true, false, null, null, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, true, false, null, false, 0, false, null, false, null);
    }

    public ConfigParcel(int i, long j) {
        // Same as the single-argument constructor, except that j sets startTimeMillis.
        this(19, null, null, null, i, null, -1, false, -1, null, j, -1, null, -1, null, false, null, null, false, false, false, true, false, null, null, null, false, false, null, null, null, false, null, false, null, null, false, null, null, null, true, false, null, false, 0, false, null, false, null);
    }

    ConfigParcel(int versionCode2, String name2, String rawData2, List<String> labels2, int count2, List<String> extraLabels2, long timeoutMillis2, boolean enabled2, long expiryMillis2, List<String> ids2, long startTimeMillis2, int priority2, String url2, long lastUpdateMillis2, String region2, boolean verified2, String type2, String kind2, boolean active2, boolean hidden2, boolean secure2, boolean retryable2, boolean revision2, ParcelWrapper attachment2, String importSource2, String deviceName2, boolean pinned2, boolean shared2, RewardInfo schedule2, List<String> groupIds2, List<String> alternateIds2, boolean muted2, NavigationConfig options2, boolean locked2, String mode2, List<String> blockedNames2, boolean synced2, String channel2, MetadataParcel metadata2, String description2, boolean cached2, boolean experimental2, Bundle extras2, boolean strict2, int level2, boolean reportOnly2, List<String> list, boolean onDevice2, String token2) {
        StringParcel stringParcel;
        List<String> list2 = null;
        this.versionCode = versionCode2;
        this.name = name2;
        this.rawData = rawData2;
        // These lists are wrapped read-only, but only the view is protected: the caller's list can
        // still change underneath it. groupIds, alternateIds and blockedNames are stored without
        // wrapping.
        this.labels = labels2 != null ? Collections.unmodifiableList(labels2) : null;
        this.count = count2;
        this.extraLabels = extraLabels2 != null ? Collections.unmodifiableList(extraLabels2) : null;
        this.timeoutMillis = timeoutMillis2;
        this.enabled = enabled2;
        this.expiryMillis = expiryMillis2;
        this.ids = ids2 != null ? Collections.unmodifiableList(ids2) : null;
        this.startTimeMillis = startTimeMillis2;
        this.priority = priority2;
        this.url = url2;
        this.lastUpdateMillis = lastUpdateMillis2;
        this.region = region2;
        this.verified = verified2;
        this.type = type2;
        this.kind = kind2;
        this.active = active2;
        this.hidden = hidden2;
        this.secure = secure2;
        this.retryable = retryable2;
        this.revision = revision2;
        this.attachment = attachment2;
        this.importSource = importSource2;
        this.deviceName = deviceName2;
        // Recover the raw data from the wrapper when it was not sent inline
        if (this.rawData == null && this.attachment != null && (stringParcel = this.attachment.unwrap(StringParcel.CREATOR)) != null && !TextUtils.isEmpty(stringParcel.value)) {
            this.rawData = stringParcel.value;
        }
        this.pinned = pinned2;
        this.shared = shared2;
        this.schedule = schedule2;
        this.groupIds = groupIds2;
        this.alternateIds = alternateIds2;
        this.muted = muted2;
        this.options = options2;
        this.locked = locked2;
        this.mode = mode2;
        this.blockedNames = blockedNames2;
        this.synced = synced2;
        this.channel = channel2;
        this.metadata = metadata2;
        this.description = description2;
        this.cached = cached2;
        this.experimental = experimental2;
        this.extras = extras2;
        this.strict = strict2;
        this.level = level2;
        this.reportOnly = reportOnly2;
        this.alerts = list != null ? Collections.unmodifiableList(list) : list2;
        this.onDevice = onDevice2;
        this.token = token2;
    }

    public ConfigParcel(AppSnapshot appSnapshot, String str, String str2, List<String> list, List<String> list2, long j, boolean z, long j2, List<String> list3, long j3, int i, String str3, long j4, String str4, boolean z2, String str5, String str6, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, String str7, boolean z8, boolean z9, RewardInfo rewardInfo, List<String> list4, List<String> list5, boolean z10, NavigationConfig navigationConfig, boolean z11, String str8, List<String> list6, boolean z12, String str9, MetadataParcel metadataParcel, String str10, boolean z13, boolean z14, boolean z15, boolean z16, List<String> list7, boolean z17, String str11) {
        // Snapshot-based result. count is fixed at -2, and the attachment, importSource and extras
        // start as null. The parent decides later whether rawData is wrapped on write.
        this(19, str, str2, list, -2, list2, j, z, j2, list3, j3, i, str3, j4, str4, z2, str5, str6, z3, z4, z5, z6, z7, null, null, str7, z8, z9, rewardInfo, list4, list5, z10, navigationConfig, z11, str8, list6, z12, str9, metadataParcel, str10, z13, z14, null, z15, 0, z16, list7, z17, str11);
        this.parent = appSnapshot;
    }

    public ConfigParcel(AppSnapshot appSnapshot, String str, String str2, List<String> list, List<String> list2, long j, boolean z, List<String> list3, long j2, int i, String str3, long j3, String str4, String str5, boolean z2, boolean z3, boolean z4, boolean z5, String str6, boolean z6, boolean z7, RewardInfo rewardInfo, List<String> list4, List<String> list5, boolean z8, NavigationConfig navigationConfig, boolean z9, String str7, List<String> list6, boolean z10, String str8, MetadataParcel metadataParcel, String str9, boolean z11, boolean z12, boolean z13, int i2, boolean z14, List<String> list7, boolean z15, String str10) {
        // The variant without an expiry or verified flag. expiryMillis is -1, verified is false
        // and type is null, while level is passed in.
        this(19, str, str2, list, -2, list2, j, z, -1, list3, j2, i, str3, j3, str4, false, null, str5, z2, z3, z4, z5, false, null, null, str6, z6, z7, rewardInfo, list4, list5, z8, navigationConfig, z9, str7, list6, z10, str8, metadataParcel, str9, z11, z12, null, z13, i2, z14, list7, z15, str10);
        this.parent = appSnapshot;
    }
}
