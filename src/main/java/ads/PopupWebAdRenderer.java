/*
 * HTML renderer that attaches the web view to the activity's window before loading, through a 1x1
 * popup placed off-screen. It removes that popup once the load state changes or the renderer is
 * destroyed. popupLock guards both popupWindow and popupDismissed. popupDismissed is one-way: once
 * it is set, no later onBeforeLoad can show a popup again.
 */
package ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import javax.annotation.concurrent.GuardedBy;

@KeepAnnotation
@TargetApi(19)
public final class PopupWebAdRenderer extends HtmlAdRenderer {
    private Object popupLock = new Object();
    @GuardedBy("mPopupWindowLock")
    private boolean popupDismissed = false;
    @GuardedBy("mPopupWindowLock")
    private PopupWindow popupWindow;

    PopupWebAdRenderer(Context context, AdRequestParams adRequestParams, AdWebView adWebView, RenderResultListener renderResultListener) {
        super(context, adRequestParams, adWebView, renderResultListener);
    }

    private final void dismissPopup() {
        synchronized (this.popupLock) {
            this.popupDismissed = true;
            // For a destroyed activity the window reference is simply dropped, with no dismiss
            // call.
            if (this.context instanceof Activity) {
                if (((Activity) this.context).isDestroyed()) {
                    this.popupWindow = null;
                }
            }
            if (this.popupWindow != null) {
                if (this.popupWindow.isShowing()) {
                    this.popupWindow.dismiss();
                }
                this.popupWindow = null;
            }
        }
    }

    @Override // ads.HtmlAdRenderer
    protected final void onBeforeLoad() {
        // Without an activity window, or once the activity is destroyed, the web view is loaded
        // without any popup.
        Window window = this.context instanceof Activity ? ((Activity) this.context).getWindow() : null;
        if (window != null && window.getDecorView() != null && !((Activity) this.context).isDestroyed()) {
            FrameLayout frameLayout = new FrameLayout(this.context);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            frameLayout.addView(this.webView.getView(), -1, -1);
            synchronized (this.popupLock) {
                // Checked under the lock, so a dismissal that already ran wins over a popup that
                // would be shown afterwards.
                if (!this.popupDismissed) {
                    this.popupWindow = new PopupWindow(frameLayout, 1, 1, false);
                    this.popupWindow.setOutsideTouchable(true);
                    this.popupWindow.setClippingEnabled(false);
                    AdLog.info("Displaying the 1x1 popup off the screen.");
                    try {
                        this.popupWindow.showAtLocation(window.getDecorView(), 0, -1, -1);
                    } catch (Exception e) {
                        // A failed show leaves popupWindow null, so dismissPopup has nothing to
                        // close.
                        this.popupWindow = null;
                    }
                }
            }
        }
    }

    @Override
    protected final void setLoadState(int i) {
        // The popup is removed before the base class records the new state.
        dismissPopup();
        super.setLoadState(i);
    }

    @Override
    public final void destroy() {
        dismissPopup();
        super.destroy();
    }
}
