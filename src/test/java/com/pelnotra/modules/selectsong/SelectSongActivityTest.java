/*
 * Drives the song picker in its two modes: adding ticked songs to the named list, and marking them
 * favourite while leaving out the songs passed as exclusions. setUp prepares the shared test
 * library for the list name Mix. Each test opens the screen, searches or ticks rows, confirms, and
 * reads the stored list rows and favourites back through db.
 */
package com.pelnotra.modules.selectsong;

import static com.pelnotra.modules.edit.EditListActivityTest.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.modules.edit.EditListActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The select-songs screen of another version, started by intent with its type, list name and exclusions. */
@RunWith(RobolectricTestRunner.class)
public class SelectSongActivityTest {
    /**
     * The screen under test, set by open(); the helpers and tests read its allSongs, checkedSongs
     * and adapter directly.
     */
    private SelectSongActivity activity;

    @Before
    public void setUp() throws Exception {
        EditListActivityTest.library("Mix");
    }

    /**
     * Here the songId extra carries paths, such as path(0); the wait expects three songs minus the
     * excluded ones, so one exclusion stops it at two.
     */
    private void open(int type, String[] excluded) {
        activity = Robolectric.buildActivity(SelectSongActivity.class, new Intent()
                .putExtra("type", type).putExtra("name", "Mix").putExtra("songId", excluded)).setup().get();
        StartMain.await(() -> activity.allSongs.size() == 3 - (excluded == null ? 0 : excluded.length), 3000);
    }

    /**
     * Setting the text alone triggers the search, and the wait ends when the shown list has the
     * expected size.
     */
    private void search(String text, int found) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(text);
        StartMain.await(() -> activity.allSongs.size() == found, 3000);
    }

    /**
     * Clicks a row's whole item view, which toggles its tick.
     */
    private void tick(int position) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Reads the selected-count label, written as the count, a space, then the selected string.
     */
    private String count() {
        return ((TextView) activity.findViewById(R.id.tv_selected_count)).getText().toString();
    }

    @Test
    public void searchesTicksAcrossSearchesAndAddsToTheList() {
        open(SelectSongActivity.LIST_TYPE, null);
        search("Harb", 1);
        assertEquals(1, activity.allSongs.size());
        // Holds the LiveData of the Harb query, so the test can later check that the screen
        // stopped observing it.
        LiveData<?> harb = activity.getViewModel().searchResult;
        tick(0);
        assertEquals("1 " + activity.getString(R.string.selected), count());
        // An empty query shows all three songs again, while the earlier tick stays in
        // checkedSongs.
        search("", 3);
        assertEquals(3, activity.allSongs.size());
        // The earlier query no longer feeds the list.
        assertFalse(harb.hasObservers());
        assertEquals(1, activity.checkedSongs.size());
        // From some ticked, select-all clears; again, it ticks all three.
        activity.findViewById(R.id.iv_select_all).performClick();
        assertEquals("0 " + activity.getString(R.string.selected), count());
        activity.findViewById(R.id.iv_select_all).performClick();
        assertEquals("3 " + activity.getString(R.string.selected), count());

        // Confirm stores the ticks and closes the screen; the reads that follow expect three
        // list-song rows and a song count of 3 on Mix.
        activity.findViewById(R.id.btn_confirm).performClick();
        StartMain.await(activity::isFinishing, 3000);
        assertTrue(activity.isFinishing());
        assertEquals(3, (int) db(() -> App.getDatabase().listAndSongDao().loadPlayListCount("Mix")));
        PlayList mix = db(() -> App.getDatabase().playListDao().loadPlayList("Mix"));
        assertEquals(3, mix.getNumOfSongs());
        // The list's cover path is set to a content uri.
        assertTrue(mix.getAlbumPath().startsWith("content://"));
    }

    @Test
    public void flagTypeMarksFavouritesAndHidesExcludedSongs() {
        // Excluding path 0 leaves two songs to choose from.
        open(SelectSongActivity.LIST_TYPE_FAVORITE, new String[]{StartMain.path(0)});
        assertEquals(2, activity.allSongs.size());
        tick(0);
        // The path of the first remaining row, the one just ticked.
        String picked = activity.adapter.getItem(0).getPath();
        activity.findViewById(R.id.btn_confirm).performClick();
        StartMain.await(activity::isFinishing, 3000);
        // The favourite type flags the ticked song and adds nothing to Mix.
        assertEquals(1, (int) db(() -> App.getDatabase().songAndFavoriteDao().loadFavorite(picked)));
        assertEquals(0, (int) db(() -> App.getDatabase().listAndSongDao().loadPlayListCount("Mix")));
    }
}
