package ads;

import android.os.IInterface;

/**
 * Binder listener told when a custom template ad has loaded, kept per template id.
 */
public interface TemplateListener extends IInterface {
}
