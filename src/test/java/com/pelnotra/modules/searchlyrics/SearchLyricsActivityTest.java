/*
 * Checks the lyrics search screen for one song from start to finish. It loads a web search for the
 * song's title and artist and reveals its actions once lyric text is copied to the clipboard. On
 * confirm it writes that text beside the audio file and records the file's uri on the song row.
 * The test then checks that a destroyed screen ignores later copies and that the now-playing
 * screen draws the saved line.
 */
package com.pelnotra.modules.searchlyrics;

import static com.pelnotra.modules.edit.EditListActivityTest.db;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.app.App;
import com.pelnotra.modules.edit.EditListActivityTest;
import com.pelnotra.modules.playdetails.PlayDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The lyrics search screen of another version, started by intent for one song. */
@RunWith(RobolectricTestRunner.class)
public class SearchLyricsActivityTest {

    @Test
    public void savesCopiedTextAsTheSongsLrcForTheNowPlayingScreen() throws Exception {
        // Prepares the library shared with the edit-list tests before the screen looks its song up
        // by path.
        EditListActivityTest.library();
        String song = StartMain.path(1);
        ActivityController<SearchLyricsActivity> controller = Robolectric.buildActivity(SearchLyricsActivity.class, new Intent()
                .putExtra("songPath", song).putExtra("title", "Harbour").putExtra("artist", "Nobody")).setup();
        SearchLyricsActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The query is lyrics joined by + to the title and artist, whose separating space is
        // percent-encoded as %20.
        assertEquals("https://www.google.com/search?q=lyrics+Harbour%20Nobody", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_actions).getVisibility());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying text shaped as a timed lyric line makes the screen reveal its actions, and the
        // wait covers the clipboard callback.
        clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "[00:01.00]First line"));
        StartMain.await(() -> activity.findViewById(R.id.layout_actions).getVisibility() == View.VISIBLE, 2000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_actions).getVisibility());
        activity.findViewById(R.id.btn_confirm).performClick();
        StartMain.await(activity::isFinishing, 3000);
        // Result code 1 is what the caller receives after a lyric is saved.
        assertEquals(1, shadowOf(activity).getResultCode());
        // The file keeps the song's name with .wav replaced by .lrc and holds exactly the copied
        // text.
        File lrc = new File(song.replace(".wav", ".lrc"));
        assertEquals("[00:01.00]First line", new String(Files.readAllBytes(lrc.toPath()), "UTF-8"));
        // The song row's lyrics path must be the file uri of that .lrc file.
        assertEquals(android.net.Uri.fromFile(lrc).toString(), db(() -> App.getDatabase().songDao()
                .loadSongsByPath(Collections.singletonList(song))).get(0).getLyricsPath());
        // A closed screen hears no later copy.
        controller.pause().stop().destroy();
        clipboard.setPrimaryClip(ClipData.newPlainText("lyrics", "[00:02.00]Second line"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_confirm).getVisibility());

        // The now-playing screen reads the file beside the playing song and shows its line.
        StartMain.service.play(db(() -> App.getDatabase().songDao().loadSongsByPath(Collections.singletonList(song))).get(0));
        // Opened without an intent, the screen takes its song from the service once it is bound.
        PlayDetailsActivity details = Robolectric.buildActivity(PlayDetailsActivity.class).setup().get();
        StartMain.await(() -> details.mPlayService != null, 3000);
        View lrcView = details.findViewById(R.id.lrc_view);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888));
        lrcView.layout(0, 0, 200, 400);
        lrcView.draw(canvas);
        assertEquals("First line", ((ShadowCanvas) Shadow.extract(canvas)).getDrawnTextEvent(0).text);
    }
}
