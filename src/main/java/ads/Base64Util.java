/*
 * Wraps Android Base64 with one of two fixed flag sets chosen by webSafe, and turns a nonempty
 * input that decodes to no bytes into an exception.
 */
package ads;

import android.util.Base64;

public final class Base64Util {
    public static String encode(byte[] buffer, boolean webSafe) {
        // 2 is NO_WRAP; 11 is URL_SAFE, NO_WRAP and NO_PADDING together (8+2+1).
        int flags = webSafe ? 11 : 2;
        return Base64.encodeToString(buffer, flags);
    }

    public static byte[] decode(String s, boolean webSafe) {
        int flags = webSafe ? 11 : 2;
        byte[] ret = Base64.decode(s, flags);
        if(ret.length == 0 && s.length() > 0) {
            String msg = String.valueOf("Unable to decode ");
            String value = String.valueOf(s);
            throw new IllegalArgumentException(value.length() != 0 ? msg
                    .concat(value) : new String(msg));
        }

        return ret;
    }
}
