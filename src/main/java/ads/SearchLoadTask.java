package ads;

import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Waits off the main thread for the search ad's gesture handler, builds the ad URL with it and
 * loads the URL into the ad's web view; without the handler the URL is built unprocessed.
 */
final class SearchLoadTask extends AsyncTask<Void, Void, String> {
    private static final long GESTURE_HANDLER_TIMEOUT_MILLIS = 1000;
    private final SearchAdView owner;

    SearchLoadTask(SearchAdView owner) {
        this.owner = owner;
    }

    @Override
    protected final String doInBackground(Void... params) {
        try {
            owner.urlProcessor = owner.future.get(GESTURE_HANDLER_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            AdLog.logWarning("Interrupted while waiting for the ad data processor.", e);
        } catch (ExecutionException | TimeoutException e) {
            AdLog.logWarning("Unable to get the ad data processor.", e);
        }
        return owner.buildUrl();
    }

    @Override
    protected final void onPostExecute(String url) {
        // The ad may have been destroyed meanwhile.
        if (owner.webView != null && url != null) {
            owner.webView.loadUrl(url);
        }
    }
}
