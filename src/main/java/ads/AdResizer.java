/*
 * Moves an ad's web view into a popup window of a custom size and back again. computeResizeBounds
 * checks the requested size and close-button placement against the screen and yields a top-left
 * position; resize reapplies that position when the offsets change, and unresize returns the view
 * to its original parent. A non-null popupWindow means the ad is resized, and resize and unresize
 * change the popup state only while holding lock.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import java.util.Collections;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@KeepAnnotation
public final class AdResizer extends AdCommand {
    public OverlayCallbacks listener;
    public LinearLayout placeholder;
    public RelativeLayout defaultContainer;
    public PopupWindow popupWindow;
    public ImageView closeButton;
    public AdSizeState savedState;
    public final AdWebView adWebView;
    public final Activity activity;
    /**
     * Any value outside the named cases places the close button top-right, through the switch's
     * default branch.
     */
    public String position = "top-right";
    public ViewGroup originalParent;
    /**
     * When true, the ad may sit partly offscreen as long as its close button stays on screen; when
     * false, the position is clamped onto the screen.
     */
    public boolean allowOffscreen = true;
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Left at -1, the size fails the 50-unit minimum in computeResizeBounds, which then returns
     * null.
     */
    public int height = -1;
    public int width = -1;
    public int insetY = 0;
    public int insetX = 0;
    /**
     * Guards popupWindow and the view references tied to it across resize, unresize and isResized.
     */
    public final Object lock = new Object();
    private static final Set<String> validPositions;

    static {
        // The seven names handled by the close-button switch in computeResizeBounds, wrapped so
        // the set cannot be modified.
        String[] positions = {"top-left", "top-right", "top-center", "center", "bottom-left", "bottom-right", "bottom-center"};
        OrderedStringSet<String> positionSet = new OrderedStringSet<>((byte) 0);
        Collections.addAll(positionSet, positions);
        validPositions = Collections.unmodifiableSet(positionSet);
    }

    public AdResizer(AdWebView adWebView, OverlayCallbacks listener) {
        super(adWebView, "resize");
        this.adWebView = adWebView;
        this.activity = adWebView.getActivity();
        this.listener = listener;
    }

    /**
     * Offsets are stored even when nothing is resized, so the next bounds computation uses them;
     * the popup moves only if one exists and the flag is set. If the new bounds fail the checks,
     * the ad is collapsed with a broadcast instead.
     */
    public final void resize(int x, int y, boolean liesOutsizeContentView) {
        synchronized (this.lock) {
            this.offsetX = x;
            this.offsetY = y;
            if (this.popupWindow == null || !liesOutsizeContentView) {
                return;
            }
            int [] computeResizeBounds = computeResizeBounds();
            if (computeResizeBounds != null) {
                PopupWindow popupWindow = this.popupWindow;
                MobileAds.getUtils();
                // Bounds are in dp and are converted to pixels for the popup, whose width and
                // height stay unchanged.
                int left = DensityUtils.dpToPx(this.activity, computeResizeBounds[0]);
                MobileAds.getUtils();
                popupWindow.update(
                    left,
                    DensityUtils.dpToPx(this.activity, computeResizeBounds[1]),
                    this.popupWindow.getWidth(),
                    this.popupWindow.getHeight()
                );
                dispatchSizeChanged(computeResizeBounds[0], computeResizeBounds[1]);
                return;
            }
            unresize(true);
        }
    }

    /**
     * Does nothing when no popup is shown. Otherwise the web view leaves the popup's container and
     * returns to its original parent in place of the placeholder, with its saved size. All
     * references are then cleared, so isResized turns false.
     */
    public final void unresize(boolean broadcast) {
        synchronized (this.lock) {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
                this.defaultContainer.removeView(this.adWebView.getView());
                if (this.originalParent != null) {
                    this.originalParent.removeView(this.placeholder);
                    this.originalParent.addView(this.adWebView.getView());
                    this.adWebView.setAdSize(this.savedState);
                }
                // Only a broadcasting call reports the default state and tells the listener that
                // the overlay closed.
                if (broadcast) {
                    setState("default");
                    if (this.listener != null) {
                        this.listener.onOverlayClosed();
                    }
                }
                this.popupWindow = null;
                this.defaultContainer = null;
                this.originalParent = null;
                this.placeholder = null;
            }
        }
    }

    /**
     * Returns the popup's top-left corner as offset plus inset. Returns null when the size is
     * below 50 or larger than the screen, when it exactly fills the screen, or when the 50x50
     * close button would fall off screen.
     */
    public final int[] computeResizeBounds() {
        boolean isClosable;
        AdGlobals.getActivityUtil();
        int[] availableScreenSize = ActivityUtil.getScreenSize(this.activity);
        AdGlobals.getActivityUtil();
        int[] verticalBounds = ActivityUtil.getVerticalBounds(this.activity);
        int screenWidth = availableScreenSize[0];
        int screenHeight = availableScreenSize[1];
        if (this.width < 50 || this.width > screenWidth) {
            AdLog.warn("Width is too small or too large.");
            isClosable = false;
        } else if (this.height < 50 || this.height > screenHeight) {
            AdLog.warn("Height is too small or too large.");
            isClosable = false;
        } else if (this.height != screenHeight || this.width != screenWidth) {
            // Example for top-right: offsetX 10, insetX 0 and width 300 give closeX 260; on a
            // 320-wide screen 260 + 50 is 310, so the button fits.
            if (this.allowOffscreen) {
                // top-left corner of the 50x50 close button for the chosen position
                int closeX;
                int closeY;
                switch (this.position) {
                    case "bottom-right":
                        closeX = this.offsetX + this.insetX + this.width - 50;
                        closeY = this.offsetY + this.insetY + this.height - 50;
                        break;
                    case "top-left":
                        closeX = this.offsetX + this.insetX;
                        closeY = this.offsetY + this.insetY;
                        break;
                    case "top-center":
                        closeX = this.offsetX + this.insetX + this.width / 2 - 25;
                        closeY = this.offsetY + this.insetY;
                        break;
                    case "center":
                        closeX = this.offsetX + this.insetX + this.width / 2 - 25;
                        closeY = this.offsetY + this.insetY + this.height / 2 - 25;
                        break;
                    case "bottom-left":
                        closeX = this.offsetX + this.insetX;
                        closeY = this.offsetY + this.insetY + this.height - 50;
                        break;
                    case "bottom-center":
                        closeX = this.offsetX + this.insetX + this.width / 2 - 25;
                        closeY = this.offsetY + this.insetY + this.height - 50;
                        break;
                    default:
                        closeX = this.offsetX + this.insetX + this.width - 50;
                        closeY = this.offsetY + this.insetY;
                        break;
                }
                // The close button must lie within the screen width and between the top and bottom
                // vertical bounds.
                if (closeX < 0 || closeX + 50 > screenWidth || closeY < verticalBounds[0] || closeY + 50 > verticalBounds[1]) {
                    isClosable = false;
                } else {
                    isClosable = true;
                }
            } else {
                isClosable = true;
            }
        } else {
            AdLog.warn("Cannot resize to a full-screen ad.");
            isClosable = false;
        }
        if (!isClosable) {
            return null;
        }
        // Offscreen placement returns the raw position; the close-button check above is what keeps
        // it reachable.
        if (this.allowOffscreen) {
            return new int[]{this.offsetX + this.insetX, this.offsetY + this.insetY};
        }
        AdGlobals.getActivityUtil();
        int[] availableScreenSize2 = ActivityUtil.getScreenSize(this.activity);
        AdGlobals.getActivityUtil();
        int[] verticalBounds2 = ActivityUtil.getVerticalBounds(this.activity);
        int currentScreenWidth = availableScreenSize2[0];
        int x = this.offsetX + this.insetX;
        int y = this.offsetY + this.insetY;
        // Clamps the ad onto the screen: with width 300 on a 360-wide screen, x 100 becomes 60, so
        // the right edge meets 360.
        if (x < 0) {
            x = 0;
        } else if (this.width + x > currentScreenWidth) {
            x =  currentScreenWidth - this.width;
        }
        if (y < verticalBounds2[0]) {
            y = verticalBounds2[0];
        } else if (this.height + y > verticalBounds2[1]) {
            y =  verticalBounds2[1] - this.height;
        }
        return new int[]{x, y};
    }

    /**
     * Stores offsets without taking the lock or moving an existing popup; resize does both.
     */
    public final void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    public final boolean isResized() {
        boolean z;
        synchronized (this.lock) {
            z = this.popupWindow != null;
        }
        return z;
    }

    /**
     * Reports y relative to the top vertical bound, so y 100 with a bound of 24 reaches the ad as
     * 76; JSON errors are logged, not thrown.
     */
    public final void dispatchSizeChanged(int x, int y) {
        AdGlobals.getActivityUtil();
        try {
            adView.dispatchEvent(
                "onSizeChanged",
                new JSONObject()
                    .put("x", x)
                    .put("y", y - ActivityUtil.getVerticalBounds(this.activity)[0])
                    .put("width", this.width)
                    .put("height", this.height)
            );
        } catch (JSONException e) {
            AdLog.error("Error occured while dispatching size change.", e);
        }
    }
}
