package ads;

import android.os.IInterface;

/**
 * Binder listener for the clicks on a custom template ad, kept per template id.
 */
public interface TemplateHandler extends IInterface {
}
