/*
 * Rebuilds a ConfigParcel from the tagged-field layout that ConfigParcel.writeToParcel produces.
 * validateObjectHeader yields the end of the object. Each field header's low 16 bits choose which
 * local to fill, and the matching ParcelReader call reads the value, with unknown ids skipped.
 * Absent fields keep Java defaults, and all locals go to ConfigParcel's full constructor, which
 * restores rawData from the wrapped attachment when id 3 carried nothing. The result never has a
 * parent, since none travels in the parcel.
 */
package ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Used raw, so both methods use Object signatures. ConfigParcel.CREATOR holds an instance of this
 * class.
 */
public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Position where this object's fields end. Anything after it in the parcel is left for the
        // caller to read.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults here differ from the public ConfigParcel constructors. An absent timeoutMillis,
        // expiryMillis or priority stays 0, not -1, and an absent retryable or cached stays false,
        // not true. An absent versionCode stays 0.
        int versionCode = 0;
        String name = null;
        String rawData = null;
        ArrayList<String> labels = null;
        int count = 0;
        ArrayList<String> extraLabels = null;
        long timeoutMillis = 0;
        boolean enabled = false;
        long expiryMillis = 0;
        ArrayList<String> ids = null;
        long startTimeMillis = 0;
        int priority = 0;
        String url = null;
        long lastUpdateMillis = 0;
        String region = null;
        boolean verified = false;
        String type = null;
        String kind = null;
        boolean active = false;
        boolean hidden = false;
        boolean secure = false;
        boolean retryable = false;
        boolean revision = false;
        ParcelWrapper attachment = null;
        String importSource = null;
        String deviceName = null;
        boolean pinned = false;
        boolean shared = false;
        RewardInfo schedule = null;
        ArrayList<String> groupIds = null;
        ArrayList<String> alternateIds = null;
        boolean muted = false;
        NavigationConfig options = null;
        boolean locked = false;
        String mode = null;
        ArrayList<String> blockedNames = null;
        boolean synced = false;
        String channel = null;
        MetadataParcel metadata = null;
        String description = null;
        boolean cached = false;
        boolean experimental = false;
        Bundle extras = null;
        boolean strict = false;
        int level = 0;
        boolean reportOnly = false;
        ArrayList<String> alerts = null;
        boolean onDevice = false;
        String token = null;
        // The loop ends only when the position reaches end, so each ParcelReader call has to move
        // past its field's value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: a header whose low 16 bits are 0x001C (28) goes to the attachment case, and
            // one with 0x0003 goes to rawData.
            switch (65535 & header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // This may be null when the sender wrapped the data under id 28 instead. The
                    // constructor recovers the string from the attachment in that case.
                    rawData = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // String lists arrive as ArrayLists. The constructor turns labels,
                    // extraLabels, ids and alerts into read-only views.
                    labels = ParcelReader.createStringList(parcel, header);
                    break;
                case 5:
                    count = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    extraLabels = ParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    timeoutMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    enabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    expiryMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    ids = ParcelReader.createStringList(parcel, header);
                    break;
                case 11:
                    startTimeMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    priority = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    url = ParcelReader.createString(parcel, header);
                    break;
                case 14:
                    lastUpdateMillis = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    region = ParcelReader.createString(parcel, header);
                    break;
                // Ids 16, 17, 20, 27 and 41 have no case. writeToParcel never emits them, and if
                // they do appear they reach skipUnknownField.
                case 18:
                    verified = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    type = ParcelReader.createString(parcel, header);
                    break;
                case 21:
                    kind = ParcelReader.createString(parcel, header);
                    break;
                case 22:
                    active = ParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    hidden = ParcelReader.readBoolean(parcel, header);
                    break;
                case 24:
                    secure = ParcelReader.readBoolean(parcel, header);
                    break;
                case 25:
                    retryable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 26:
                    revision = ParcelReader.readBoolean(parcel, header);
                    break;
                case 28:
                    // The wrapped form of the raw data. The ConfigParcel constructor unwraps it
                    // when rawData (id 3) is absent.
                    attachment = ParcelReader.createParcelable(parcel, header, ParcelWrapper.CREATOR);
                    break;
                case 29:
                    importSource = ParcelReader.createString(parcel, header);
                    break;
                case 30:
                    deviceName = ParcelReader.createString(parcel, header);
                    break;
                case 31:
                    pinned = ParcelReader.readBoolean(parcel, header);
                    break;
                case 32:
                    shared = ParcelReader.readBoolean(parcel, header);
                    break;
                case 33:
                    // Nested objects are decoded by the CREATOR passed in, not by this switch.
                    schedule = ParcelReader.createParcelable(parcel, header, RewardInfo.CREATOR);
                    break;
                case 34:
                    groupIds = ParcelReader.createStringList(parcel, header);
                    break;
                case 35:
                    alternateIds = ParcelReader.createStringList(parcel, header);
                    break;
                case 36:
                    muted = ParcelReader.readBoolean(parcel, header);
                    break;
                case 37:
                    options = ParcelReader.createParcelable(parcel, header, NavigationConfig.CREATOR);
                    break;
                case 38:
                    locked = ParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    mode = ParcelReader.createString(parcel, header);
                    break;
                case 40:
                    blockedNames = ParcelReader.createStringList(parcel, header);
                    break;
                case 42:
                    synced = ParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    channel = ParcelReader.createString(parcel, header);
                    break;
                case 44:
                    metadata = ParcelReader.createParcelable(parcel, header, MetadataParcel.CREATOR);
                    break;
                case 45:
                    description = ParcelReader.createString(parcel, header);
                    break;
                case 46:
                    cached = ParcelReader.readBoolean(parcel, header);
                    break;
                case 47:
                    experimental = ParcelReader.readBoolean(parcel, header);
                    break;
                case 48:
                    extras = ParcelReader.createBundle(parcel, header);
                    break;
                case 49:
                    strict = ParcelReader.readBoolean(parcel, header);
                    break;
                case 50:
                    level = ParcelReader.readInt(parcel, header);
                    break;
                case 51:
                    reportOnly = ParcelReader.readBoolean(parcel, header);
                    break;
                case 52:
                    alerts = ParcelReader.createStringList(parcel, header);
                    break;
                case 53:
                    onDevice = ParcelReader.readBoolean(parcel, header);
                    break;
                case 54:
                    token = ParcelReader.createString(parcel, header);
                    break;
                // Any id without a case is handed to skipUnknownField with its header, and the
                // loop goes on to the next field.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs once after the last field, with the same end that bounded the loop.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order must match the full constructor's parameters, which here follow the tag
        // order. Swapping two neighbours of the same type, such as hidden and secure, would still
        // compile but would exchange their values.
        return new ConfigParcel(versionCode, name, rawData, labels, count, extraLabels, timeoutMillis, enabled, expiryMillis, ids, startTimeMillis, priority, url, lastUpdateMillis, region, verified, type, kind, active, hidden, secure, retryable, revision, attachment, importSource, deviceName, pinned, shared, schedule, groupIds, alternateIds, muted, options, locked, mode, blockedNames, synced, channel, metadata, description, cached, experimental, extras, strict, level, reportOnly, alerts, onDevice, token);
    }

    /**
     * Lets the Parcel framework allocate typed ConfigParcel arrays of the requested length, with
     * every slot null.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConfigParcel[i];
    }
}
