/*
 * Builds YoutubeActivity under Robolectric with a keyword extra and checks the URL its WebView was
 * first told to load. It then adds a second page to the WebView history by hand and checks that
 * back presses walk that history before the activity finishes.
 */
package com.pelnotra.modules.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelnotra.R;
import com.pelnotra.StartMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web video search screen of another version, started by intent with a keyword. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeActivityTest {

    @Test
    public void loadsTheKeywordsPageAndGoesBackThroughItsHistory() throws Exception {
        StartMain.prepareDevice();
        YoutubeActivity activity = Robolectric.buildActivity(YoutubeActivity.class,
                new Intent().putExtra("keyword", "rock & roll")).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The space and ampersand of "rock & roll" come out as %20 and %26, so the whole keyword
        // stays one search_query value.
        String results = "https://m.youtube.com/results?search_query=rock%20%26%20roll";
        assertEquals(results, shadowOf(webView).getLastLoadedUrl());
        // Robolectric's WebView loads no page; the history a page load leaves is entered by hand.
        shadowOf(webView).pushEntryToHistory(results);
        webView.loadUrl("https://m.youtube.com/watch?v=1");
        shadowOf(webView).pushEntryToHistory("https://m.youtube.com/watch?v=1");

        // The first press returns to the results page and leaves the screen open. The second press
        // has no page left to go back to, so it finishes the activity.
        activity.onBackPressed();
        assertEquals(results, webView.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
