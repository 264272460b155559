/*
 * Single-method callback that is handed an AdLoadException when a load reports its result.
 */
package ads;

public interface AdResultListener {
    void onResult(AdLoadException exception);
}
