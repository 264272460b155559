/*
 * Rebuilds an AppSnapshot from a Parcel in a tagged-field layout.
 * ParcelReader.validateObjectHeader gives the position where the object ends. Each field then
 * starts with an int header: its low 16 bits pick the local to fill, and the whole header is
 * passed on to the ParcelReader call that reads the value. Fields may come in any order, and ids
 * with no case go to skipUnknownField. After the loop, ParcelReader.ensureAtEnd gets the same end,
 * and the collected locals go to the AppSnapshot constructor in that constructor's own parameter
 * order.
 */
package ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable.Creator for AppSnapshot, used raw, so both methods are typed with Object.
 * createFromParcel decodes one snapshot and newArray only allocates an empty typed array.
 */
public final class AppSnapshotCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object's fields. The loop below reads headers only while the
        // position is before it, so data that follows the object in the same parcel is never
        // treated as one of its fields.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Each local starts at the Java default (0, 0.0f, false or null) and keeps it when its tag
        // is absent. For example, a parcel without tag 25 gives the constructor startTime 0. A tag
        // that appears twice is read twice, and the later value wins.
        long startTime = 0;
        long receivedTime = 0;
        int versionCode = 0;
        // extras (tag 2), settings (12), metadata (15), customParams (44) and networkExtras (48)
        // are all Bundles read the same way. Only the tag-to-local mapping keeps them apart, so a
        // swapped case would still compile.
        Bundle extras = null;
        ParcelableAdRequest requestSpec = null;
        AdConfigParcel sizeSpec = null;
        String slotId = null;
        ApplicationInfo applicationInfo = null;
        PackageInfo packageInfo = null;
        String asyncToken = null;
        String sessionKey = null;
        String clientName = null;
        AccountState runtimeInfo = null;
        Bundle settings = null;
        int listMode = 0;
        ArrayList<String> entries = null;
        Bundle metadata = null;
        boolean active = false;
        int displayWidth = 0;
        int displayHeight = 0;
        float displayDensity = 0.0f;
        String deviceLabel = null;
        String region = null;
        ArrayList<String> tags = null;
        String origin = null;
        ParcelableConfig optionsSpec = null;
        ArrayList<String> linkedEntries = null;
        String channel = null;
        float scale = 0.0f;
        int level = 0;
        int priority = 0;
        boolean restricted = false;
        boolean tracked = false;
        String delayedToken = null;
        String format = null;
        boolean quiet = false;
        boolean compact = false;
        int mode = 0;
        Bundle customParams = null;
        String templateId = null;
        IntParcel stateSpec = null;
        boolean preview = false;
        Bundle networkExtras = null;
        String requestTag = null;
        String requestVersion = null;
        String requestToken = null;
        boolean immersive = false;
        ArrayList<Integer> codes = null;
        String anchor = null;
        ArrayList<String> keywords = null;
        int capacity = 0;
        boolean audioEnabled = false;
        boolean videoEnabled = false;
        boolean backgrounded = false;
        ArrayList<String> history = null;
        // The loop ends only when the position reaches end, so each branch has to move past its
        // field's value. Tag 53 does this itself by setting the position to the end of its block.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id. For example, a header whose low half
            // is 0x0019 (25) lands in the startTime case, and one whose low half is 0x0035 (53)
            // takes the hand-read integer list below.
            switch (65535 & header) {
                case 1:
                    // Tag 1 is the writer's version. It reaches AppSnapshot as versionCode, which
                    // ConfigParcel.writeToParcel compares against 9 to decide how rawData is sent.
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    extras = ParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    // Nested objects are decoded by the CREATOR passed in, so their inner field
                    // layout is handled by that type's creator, not by this switch.
                    requestSpec = ParcelReader.createParcelable(parcel, header, ParcelableAdRequest.CREATOR);
                    break;
                case 4:
                    sizeSpec = ParcelReader.createParcelable(parcel, header, AdConfigParcel.CREATOR);
                    break;
                case 5:
                    slotId = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    applicationInfo = ParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfo = ParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    asyncToken = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    sessionKey = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    clientName = ParcelReader.createString(parcel, header);
                    break;
                case 11:
                    runtimeInfo = ParcelReader.createParcelable(parcel, header, AccountState.CREATOR);
                    break;
                case 12:
                    settings = ParcelReader.createBundle(parcel, header);
                    break;
                case 13:
                    listMode = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    entries = ParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    metadata = ParcelReader.createBundle(parcel, header);
                    break;
                case 16:
                    active = ParcelReader.readBoolean(parcel, header);
                    break;
                // There is no case for tag 17, nor for 22 to 24, 32 or anything outside 1 to 60.
                // Such ids reach the default branch.
                case 18:
                    displayWidth = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    displayHeight = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    displayDensity = ParcelReader.readFloat(parcel, header);
                    break;
                case 21:
                    deviceLabel = ParcelReader.createString(parcel, header);
                    break;
                case 25:
                    // startTime (tag 25) and receivedTime (tag 31) are the only long fields. They
                    // are declared first among the locals but are passed to the constructor at
                    // their own parameter positions.
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case 26:
                    region = ParcelReader.createString(parcel, header);
                    break;
                case 27:
                    tags = ParcelReader.createStringList(parcel, header);
                    break;
                case 28:
                    origin = ParcelReader.createString(parcel, header);
                    break;
                case 29:
                    optionsSpec = ParcelReader.createParcelable(parcel, header, ParcelableConfig.CREATOR);
                    break;
                case 30:
                    linkedEntries = ParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    receivedTime = ParcelReader.readLong(parcel, header);
                    break;
                case 33:
                    channel = ParcelReader.createString(parcel, header);
                    break;
                case 34:
                    scale = ParcelReader.readFloat(parcel, header);
                    break;
                case 35:
                    level = ParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    priority = ParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    restricted = ParcelReader.readBoolean(parcel, header);
                    break;
                case 38:
                    tracked = ParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    delayedToken = ParcelReader.createString(parcel, header);
                    break;
                case 40:
                    quiet = ParcelReader.readBoolean(parcel, header);
                    break;
                case 41:
                    format = ParcelReader.createString(parcel, header);
                    break;
                case 42:
                    compact = ParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    mode = ParcelReader.readInt(parcel, header);
                    break;
                case 44:
                    customParams = ParcelReader.createBundle(parcel, header);
                    break;
                case 45:
                    templateId = ParcelReader.createString(parcel, header);
                    break;
                case 46:
                    stateSpec = ParcelReader.createParcelable(parcel, header, IntParcel.CREATOR);
                    break;
                case 47:
                    preview = ParcelReader.readBoolean(parcel, header);
                    break;
                case 48:
                    networkExtras = ParcelReader.createBundle(parcel, header);
                    break;
                case 49:
                    requestTag = ParcelReader.createString(parcel, header);
                    break;
                case 50:
                    requestVersion = ParcelReader.createString(parcel, header);
                    break;
                case 51:
                    requestToken = ParcelReader.createString(parcel, header);
                    break;
                case 52:
                    immersive = ParcelReader.readBoolean(parcel, header);
                    break;
                case 53:
                    // Integer list: size-prefixed block holding a count and the values
                    int size = ParcelReader.readSize(parcel, header);
                    // This is the start of the block's payload, taken right after readSize. The
                    // jump below then lands exactly size bytes later, whatever the loop inside
                    // reads.
                    int dataPosition = parcel.dataPosition();
                    // A zero-size block means the list was written as absent, and codes becomes
                    // null, not an empty list. An empty ArrayList comes only from a block that
                    // holds a count of 0.
                    if (size != 0) {
                        ArrayList<Integer> readCodes = new ArrayList<>();
                        // The element count comes from inside the block, not from size. Each
                        // element is read as a plain 4-byte int and boxed.
                        int count = parcel.readInt();
                        for (int index = 0; index < count; index++) {
                            readCodes.add(Integer.valueOf(parcel.readInt()));
                        }
                        // Setting the position from size rather than from what was read keeps the
                        // next header aligned. For size 12 and count 2, the reads use 4 + 8 bytes
                        // and the jump lands on the same spot. If the block holds more bytes than
                        // count values need, the rest are skipped.
                        parcel.setDataPosition(dataPosition + size);
                        codes = readCodes;
                        break;
                    } else {
                        codes = null;
                        break;
                    }
                case 54:
                    anchor = ParcelReader.createString(parcel, header);
                    break;
                case 55:
                    keywords = ParcelReader.createStringList(parcel, header);
                    break;
                case 56:
                    capacity = ParcelReader.readInt(parcel, header);
                    break;
                case 57:
                    audioEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 58:
                    videoEnabled = ParcelReader.readBoolean(parcel, header);
                    break;
                case 59:
                    backgrounded = ParcelReader.readBoolean(parcel, header);
                    break;
                case 60:
                    history = ParcelReader.createStringList(parcel, header);
                    break;
                // Any id without a case is handed to skipUnknownField together with its header, so
                // the loop can continue with the next field.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs once after the last field, with the same end that bounded the loop.
        ParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows the AppSnapshot constructor, not the tag order. For example, quiet
        // (tag 40) is passed before level (tag 35).
        return new AppSnapshot(versionCode, extras, requestSpec, sizeSpec, slotId, applicationInfo, packageInfo, asyncToken, sessionKey, clientName, runtimeInfo, settings, listMode, entries, metadata, active, displayWidth, displayHeight, displayDensity, deviceLabel, startTime, region, tags, origin, optionsSpec, linkedEntries, receivedTime, channel, scale, quiet, level, priority, restricted, tracked, delayedToken, format, compact, mode, customParams, templateId, stateSpec, preview, networkExtras, requestTag, requestVersion, requestToken, immersive, codes, anchor, keywords, capacity, audioEnabled, videoEnabled, backgrounded, history);
    }

    /**
     * Lets the Parcel framework allocate typed AppSnapshot arrays of the requested length, with
     * every slot null.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AppSnapshot[i];
    }
}
