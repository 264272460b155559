package ads;

import android.os.IInterface;

/**
 * Binder holder of the publisher's custom data sent with an ad's events.
 */
public interface CustomData extends IInterface {
}
