package ads;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that is public only for the SDK's own use.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface AdsInternal {
}
