package ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * Typeface creation on API 26 and later, where font resources are read by the platform.
 */
@TargetApi(26)
final class ImplApi26 extends ImplApi24 {

    @Override
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        try {
            return Typeface.create(resources.getFont(id), style);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
