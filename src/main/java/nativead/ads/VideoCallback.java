/*
 * Single-method callback that CallbackForwarder calls when an ad is clicked.
 */
package ads;

public abstract interface VideoCallback {
    void onComplete();
}
