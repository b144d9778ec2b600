/*
 * Keeps every link inside the same WebView by loading it there and reporting the URL as handled.
 */
package app.quiz.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkOpenWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
