/*
 * Declares the operations a view controller offers: attaching to a WebViewHost and binding a View,
 * back-navigation and history, loading, pausing, resetting and title or loading-state queries.
 */
package ads;

import android.view.View;

public interface ViewController {
    void attachHost(WebViewHost host);

    void auxiliaryAction();

    void bindView(View view);

    boolean canGoBack();

    void clearHistory();

    TemplateClickHandler findItem(String nameOrUrl);

    void pause();

    void loadNext();

    void finishAll();

    void resetState();

    void scrollToTop();

    void setCallback(TouchListener listener);

    boolean isLoading();

    String currentTitle();

    void dispatchCase();
}
