package ads;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Safe-parcelable reward of a rewarded ad: its type name (field 2) and amount (field 3).
 */
@KeepAnnotation
public final class RewardInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RewardInfo> CREATOR = new Parcelable.Creator<RewardInfo>() {
        @Override
        public RewardInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            String type = null;
            int amount = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a field header hold the field id.
                switch (header & 65535) {
                    case 2:
                        type = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        amount = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.validateObjectHeader(parcel, end);
            return new RewardInfo(type, amount);
        }

        @Override
        public RewardInfo[] newArray(int size) {
            return new RewardInfo[size];
        }
    };

    public final String type;
    public final int amount;

    public RewardInfo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /**
     * Reads the first reward of the response's "rewards" array, an object with "type" and
     * "amount"; null when the array is missing, empty or unreadable.
     */
    public static RewardInfo fromJson(JSONArray rewards) {
        if (rewards == null || rewards.length() == 0) {
            return null;
        }
        try {
            JSONObject reward = rewards.getJSONObject(0);
            return new RewardInfo(reward.optString("type"), reward.optInt("amount"));
        } catch (JSONException e) {
            AdLog.warn("Could not read the reward.", e);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, type);
        ParcelWriter.writeInt(parcel, 3, amount);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
