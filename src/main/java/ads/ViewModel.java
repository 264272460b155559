/*
 * Declares a model that attaches to a WebViewHost and exposes its content view, name, subtitle and
 * ListPage data.
 */
package ads;

import android.view.View;

public interface ViewModel {
    void attach(WebViewHost host);

    View getContentView();

    String getSubtitle();

    ListPage getData();

    String getName();
}
