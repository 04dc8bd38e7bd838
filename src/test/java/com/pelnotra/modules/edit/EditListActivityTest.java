/*
 * Drives the list-editing screen through Robolectric against a library of three scanned songs, and
 * sends every database read and write through db so it runs on the app's disk executor while the
 * test waits for it. setUp builds the library, links all three songs to "Mix" and leaves "Other"
 * empty, then open starts the screen for "Mix" and waits until its adapter and playback service
 * are ready. The first test selects all, drags a row, reopens the screen to read the saved order
 * and deletes one song. The second ticks two rows and sends them to the queue, the favourites and
 * another playlist.
 */
package com.pelnotra.modules.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The edit-list screen of another version, started by intent as nothing in the app routes to it. */
@RunWith(RobolectricTestRunner.class)
public class EditListActivityTest {
    /**
     * Replaced by each open call; the first test destroys one screen and opens a new one.
     */
    private ActivityController<EditListActivity> controller;
    private EditListActivity activity;

    /** Runs database work where the app runs it, on the disk executor. */
    public static <T> T db(Callable<T> work) {
        // Wrapping the work lets this thread collect its result or its exception after the
        // executor has run it.
        FutureTask<T> task = new FutureTask<>(work);
        App.getAppExecutors().diskIO().execute(task);
        try {
            // Blocks for at most five seconds. A timeout, an interrupt or an exception thrown by
            // the work all become the AssertionError below, so a failing query fails the test at
            // this call.
            return task.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The app's start (permission, scan) with the three songs; then the named empty lists. */
    public static void library(String... lists) throws Exception {
        StartMain.prepareDevice();
        StartMain.grant();
        StartMain.launch();
        // Polls with a limit of 3000 until all three song paths come back from the song table, so
        // lists are made only once the songs they will link to are stored.
        StartMain.await(() -> db(() -> App.getDatabase().songDao().loadSongsByPath(paths(3))).size() == 3, 3000);
        for (String name : lists) {
            PlayList playList = new PlayList();
            playList.setName(name);
            // One db call per name, so each insert has finished before the next starts; with no
            // names given, only the library is set up.
            db(() -> {
                App.getDatabase().playListDao().insertPlayList(playList);
                return null;
            });
        }
    }

    /**
     * Path i of the songs StartMain provides, for i from 0 to count - 1; paths(3) covers the whole
     * library and a count of 0 gives an empty list.
     */
    public static List<String> paths(int count) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(StartMain.path(i));
        }
        return paths;
    }

    @Before
    public void setUp() throws Exception {
        // Mix ends setUp with three linked songs and Other with none; the first test later links
        // one song to Other.
        library("Mix", "Other");
        db(() -> {
            for (String path : paths(3)) {
                // Links go in path order 0, 1, 2; the second test's favourite checks take rows 0
                // and 2 to be paths 0 and 2.
                App.getDatabase().listAndSongDao().insertPlayList(new ListAndSong("Mix", path));
            }
            return null;
        });
        open();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, with the playlist name
        // passed as the "play_list_name" extra.
        controller = Robolectric.buildActivity(EditListActivity.class,
                new Intent().putExtra("play_list_name", "Mix")).setup();
        activity = controller.get();
        // Loading and service binding both finish after setup returns, so the wait covers both
        // before tests read rows or mPlayService directly.
        StartMain.await(() -> activity.songAdapter.getData().size() == 3 && activity.mPlayService != null, 3000);
    }

    /**
     * Song paths in the adapter's current order, the form every order check in these tests
     * compares.
     */
    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (Song song : activity.songAdapter.getData()) {
            shown.add(song.getPath());
        }
        return shown;
    }

    /**
     * Null when no row is laid out at that position, so callers first let the list draw.
     */
    private RecyclerView.ViewHolder row(RecyclerView recyclerView, int position) {
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time share one timestamp and meta state is 0; the coordinates are
        // relative to the view the event is dispatched to.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // Advancing the main looper 50 ms after each event lets the touch handling run its posted
        // work and see time pass between moves, as a real drag would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void selectsAllReordersKeepingTheOrderAndDeletes() {
        // Captured before any change, so the expected orders below are built from it.
        List<String> before = shown();
        // The first song is in another list too, where it stays first.
        db(() -> {
            App.getDatabase().listAndSongDao().insertPlayList(new ListAndSong("Other", before.get(0)));
            return null;
        });
        shadowOf(activity).clickMenuItem(R.id.menu_all);
        assertEquals(3, activity.getSelectedSongs().size());
        // The subtitle is the count, a space, then the selected string.
        assertEquals("3 " + activity.getString(R.string.selected), activity.getSupportActionBar().getSubtitle());

        // The first row dragged by its handle to the last place, once the rows have redrawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        View handle = row(recyclerView, 0).itemView.findViewById(R.id.iv_sort);
        // The touch lands on the centre of the first row's drag handle; y is half the handle's
        // height, which is inside the first row only while that row sits at the top of the list.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = handle.getHeight() / 2f;
        // The row height sets the size of each move step.
        int height = row(recyclerView, 0).itemView.getHeight();
        touch(recyclerView, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            // Ten moves of a quarter row carry the finger 2.5 rows down: with a 40 px handle and
            // 100 px rows, y starts at 20 and ends at 270, inside the third row (200 to 299).
            touch(recyclerView, MotionEvent.ACTION_MOVE, x, y + step * height / 4f);
        }
        touch(recyclerView, MotionEvent.ACTION_UP, x, y + 10 * height / 4f);
        StartMain.await(() -> activity.dataChanged, 3000);
        // Expected order: the first song moved behind the other two, so [a, b, c] becomes [b, c,
        // a].
        List<String> moved = new ArrayList<>(before.subList(1, 3));
        moved.add(before.get(0));
        assertEquals(moved, shown());
        // Taking the screen through pause, stop and destroy means the reopened screen must read
        // the order back from the database rather than keep it in memory.
        controller.pause().stop().destroy();
        // The order is saved on the disk executor; the reopened screen reads it on a thread of its own.
        db(() -> null);
        open();
        assertEquals(moved, shown());
        // Other holds only that one link, so its sort index still being 0 shows that reordering
        // Mix left other lists' rows as they were.
        assertEquals(0, db(() -> App.getDatabase().listAndSongDao().getSongsOfList("Other")).get(0).getSortIndex());

        // Ticking one row and deleting it, confirmed, leaves the list with two songs.
        row(activity.findViewById(R.id.recyclerView), 0).itemView.performClick();
        // With one row ticked, delete opens a confirmation dialog; nothing is removed until its
        // positive button is clicked.
        activity.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deleted song is moved[0], so the two left are moved[1] and moved[2] in that order.
        StartMain.await(() -> shown().equals(moved.subList(1, 3)), 2000);
        assertEquals(moved.subList(1, 3), shown());
        // Both the link count and the playlist's stored song count are checked, as the two are
        // held separately.
        assertEquals(2, (int) db(() -> App.getDatabase().listAndSongDao().loadPlayListCount("Mix")));
        assertEquals(2, db(() -> App.getDatabase().playListDao().loadPlayList("Mix")).getNumOfSongs());
    }

    @Test
    public void addsTheSelectionToQueueFavouritesAndAnotherList() {
        // Nothing ticked: the buttons do nothing.
        activity.findViewById(R.id.favorite_button).performClick();
        // path(0) keeps favourite value 0, so the click with an empty selection wrote nothing.
        assertEquals(0, (int) db(() -> App.getDatabase().songAndFavoriteDao().loadFavorite(StartMain.path(0))));

        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Rows 0 and 2 are ticked and row 1 is left unticked.
        row(recyclerView, 0).itemView.performClick();
        row(recyclerView, 2).itemView.performClick();
        // The queue size is read before adding, so the check holds whatever the playback service
        // already had queued.
        int queued = activity.mPlayService.getPlayList().getSongs().size();
        activity.findViewById(R.id.add_to_play_list_button).performClick();
        assertEquals(queued + 2, activity.mPlayService.getPlayList().getSongs().size());

        activity.findViewById(R.id.favorite_button).performClick();
        assertEquals(activity.getString(R.string.favorite_success), ShadowToast.getTextOfLatestToast());
        // Only the ticked songs are marked: path(2) gets 1 while the unticked path(1) stays at 0.
        assertEquals(1, (int) db(() -> App.getDatabase().songAndFavoriteDao().loadFavorite(StartMain.path(2))));
        assertEquals(0, (int) db(() -> App.getDatabase().songAndFavoriteDao().loadFavorite(StartMain.path(1))));

        // The list picker: a new name makes a list, a row takes the songs.
        activity.findViewById(R.id.select_list_button).performClick();
        // The picker is found by fragment tag once shown; the wait covers the fragment transaction
        // that runs after the click.
        StartMain.await(() -> activity.getSupportFragmentManager().findFragmentByTag("selectListDialog") != null, 2000);
        SelectListDialog picker = (SelectListDialog) activity.getSupportFragmentManager().findFragmentByTag("selectListDialog");
        RecyclerView lists = picker.getDialog().findViewById(R.id.recyclerView);
        // Before anything is created it lists Mix and Other.
        assertTrue(StartMain.await(() -> picker.playListAdapter.getData().size() == 2, 2000));
        picker.getDialog().findViewById(R.id.create_button).performClick();
        // The name dialog is a child of the picker, so it is looked up in the picker's child
        // fragment manager, not the activity's.
        StartMain.await(() -> picker.getChildFragmentManager().findFragmentByTag("addPlayListDialog") != null, 2000);
        DialogFragment name = (DialogFragment) picker.getChildFragmentManager().findFragmentByTag("addPlayListDialog");
        ((EditText) name.getDialog().findViewById(R.id.et_name)).setText("New");
        name.getDialog().findViewById(R.id.tv_ok).performClick();
        StartMain.await(() -> picker.playListAdapter.getData().size() == 3, 2000);
        assertNotNull(db(() -> App.getDatabase().playListDao().loadPlayList("New")));

        // The position of Other is found by name because the test does not fix the order of the
        // picker's rows; get() throws if no list is named Other.
        int other = picker.playListAdapter.getData().indexOf(picker.playListAdapter.getData().stream()
                .filter(list -> list.getName().equals("Other")).findFirst().get());
        row(lists, other).itemView.performClick();
        // Either the picker being removed or its dialog being gone counts as the picker having
        // closed after the row click.
        StartMain.await(() -> picker.isRemoving() || picker.getDialog() == null, 2000);
        assertTrue(picker.isRemoving() || picker.getDialog() == null);
        // Other had no songs before, so both counts equal the two ticked songs.
        assertEquals(2, (int) db(() -> App.getDatabase().listAndSongDao().loadPlayListCount("Other")));
        assertEquals(2, db(() -> App.getDatabase().playListDao().loadPlayList("Other")).getNumOfSongs());
    }
}
