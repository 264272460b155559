/*
 * Callback that receives the finished AdRequestConfig from a renderer.
 */
package ads;

public interface RenderResultListener {
    void onResult(AdRequestConfig adRequestConfig);
}
