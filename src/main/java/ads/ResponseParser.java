package ads;

import android.content.Context;
import android.text.TextUtils;

/**
 * Turns the ad server's reply into the response parcel; a reply without ad is a no-fill (code 3).
 */
@KeepAnnotation
public final class ResponseParser {
    final ConfigParcel parse(Context context, AppSnapshot request, String response) {
        ConfigParcel parcel = AdRequestHelper.parseAdResponse(context, request, response);
        return parcel.count == 0 || !TextUtils.isEmpty(parcel.rawData) ? parcel : new ConfigParcel(3);
    }
}
