/*
 * Outcome callback: onLoadError receives an error code, and onLoadSuccess a string such as the
 * adapter class name.
 */
package ads;

public interface LoadCallback {
    void onLoadError(int i);

    void onLoadSuccess(String str);
}
