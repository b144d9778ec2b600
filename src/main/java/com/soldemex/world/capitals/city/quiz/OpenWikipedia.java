/*
 * Displays a page passed in through the intent: the "link" extra is loaded into an in-app WebView,
 * with the "title" extra shown above it. If loadUrl throws, the link goes to an external viewer
 * via ACTION_VIEW and the activity finishes. If that also throws, both errors are only printed and
 * the screen stays open. The back button listener is attached after either path.
 */
package com.soldemex.world.capitals.city.quiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.ScreenButtonListener;

import app.quiz.ui.LinkOpenWebViewClient;

public class OpenWikipedia extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weblink);

        Intent intent = getIntent();
        String linkToOpen = intent.getStringExtra("link");
        String titleToDisplay = intent.getStringExtra("title");

        TextView title = findViewById(R.id.topTitleText);
        ImageButton backButton = findViewById(R.id.imageButton12);
        WebView webView = findViewById(R.id.multi_word_text);

        // The client is installed before loadUrl so that it already applies to the first load.
        webView.setWebViewClient(new LinkOpenWebViewClient());
        title.setText(titleToDisplay);

        try {
            webView.loadUrl(linkToOpen);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkToOpen)));
                // Finishes only once the external activity started without throwing, so the user
                // is not left on an empty page.
                finish();
            } catch (Exception f)
            {
                f.printStackTrace();
            }
        }

        backButton.setOnClickListener(new ScreenButtonListener(OpenWikipedia.this, 4));
    }
}
