/*
 * Base for renderers that run a subclass's render step under a lock and report the outcome on the
 * main handler. load calls render with the current elapsed-realtime clock. On failure it stores
 * the error code in a new ConfigParcel and posts a cancel task, and in every case it then posts a
 * result built by createResult. RenderResultTask takes the same lock, so delivery to the listener
 * waits until load has left its synchronized block.
 */
package ads;

import android.content.Context;
import android.os.SystemClock;

import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
public abstract class AbstractAdRenderer extends AdLoaderBase {
    protected final Object cancelLock;
    protected final Context context;
    protected final Object lock;
    @GuardedBy("mLock")
    protected ConfigParcel adResponse;
    protected final AdRequestParams adRequest;
    protected final RenderResultListener listener;

    protected abstract AdRequestConfig createResult(int i);

    protected abstract void render(long j) throws RenderException;

    protected AbstractAdRenderer(Context context2, AdRequestParams adRequestParams, RenderResultListener renderResultListener) {
        super((byte) 0);
        this.lock = new Object();
        this.cancelLock = new Object();
        this.context = context2;
        this.adRequest = adRequestParams;
        this.adResponse = adRequestParams.requestConfig;
        this.listener = renderResultListener;
    }

    @Override // ads.AdLoaderBase
    public final void load() {
        synchronized (this.lock) {
            AdLog.info("AdRendererBackgroundTask started.");
            // Starts as the request's retry count, which createResult receives when render
            // succeeds; a failure overwrites it with the exception's code before the result is
            // built.
            int i = this.adRequest.retryCount;
            try {
                render(SystemClock.elapsedRealtime());
            } catch (RenderException e) {
                i = e.errorCode;
                if (i == 3 || i == -1) {
                    AdLog.warn(e.getMessage());
                } else {
                    AdLog.error(e.getMessage());
                }
                if (this.adResponse == null) {
                    this.adResponse = new ConfigParcel(i);
                } else {
                    this.adResponse = new ConfigParcel(i, this.adResponse.startTimeMillis);
                }
                ActivityUtil.handler.post(new RenderFailureTask(this));
            }
            ActivityUtil.handler.post(new RenderResultTask(this, createResult(i)));
        }
    }

    @Override // ads.AdLoaderBase
    public void cancelLoad() {
    }
}
