/*
 * Launches the Wikipedia viewer with link and title extras and checks the shown title, the first
 * URL loaded, and that the WebView client keeps navigation inside the view. A second test checks
 * that the image back button finishes the activity.
 */
package com.soldemex.world.capitals.city.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenWikipediaTest {
    private static final String LINK = "https://en.wikipedia.org/wiki/Paris";

    private OpenWikipedia start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenWikipedia.class)
                .putExtra("link", LINK).putExtra("title", "Paris");
        return Robolectric.buildActivity(OpenWikipedia.class, intent).setup().get();
    }

    @Test
    public void showsTitleAndLoadsLinkKeepingLinksInside() {
        OpenWikipedia activity = start();
        // The view with id multi_word_text is the WebView in this layout.
        WebView webView = activity.findViewById(R.id.multi_word_text);
        assertEquals("Paris", ((TextView) activity.findViewById(R.id.topTitleText)).getText().toString());
        assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());

        String next = "https://en.wikipedia.org/wiki/France";
        // Returning true means the client handled the URL itself, and the shadow shows it loaded
        // the new link in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backButtonFinishes() {
        OpenWikipedia activity = start();
        // imageButton12 serves as this screen's back button.
        activity.findViewById(R.id.imageButton12).performClick();
        assertTrue(activity.isFinishing());
    }
}
