/*
 * Forwards each message it receives to ActivityUtil.logMessage with the stored context and tag,
 * after first making sure AdGlobals has been initialized.
 */
package ads;

import android.content.Context;

final class AdCallbackForwarder implements MessageSink {

  private final Context context;
  private final String tag;

  AdCallbackForwarder(Context context, String tag) {
    this.context = context;
    this.tag = tag;
  }

  @Override
  public final void send(String message) {
    AdGlobals.ensureInitialized();
    ActivityUtil.logMessage(context, tag, message);
  }
}
