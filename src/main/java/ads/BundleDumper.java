/*
 * Flattens a Bundle into one string by appending each value in sorted key order, recursing into
 * nested bundles and writing "null" for null values; a null bundle gives null.
 */
package ads;

import android.os.Bundle;

import java.util.TreeSet;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@KeepAnnotation
public final class BundleDumper {
    public static String dumpBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Keys and separators are not written: a bundle {b=2, a="x", c=null} yields "x2null".
        for (Object next : new TreeSet(bundle.keySet())) {
            Object obj = bundle.get((String) next);
            if (obj != null) {
                stringBuilder.append(obj instanceof Bundle ? dumpBundle((Bundle) obj) : obj.toString());
            } else {
                stringBuilder.append("null");
            }
        }
        return stringBuilder.toString();
    }
}
