/*
 * Robolectric tests that drive the app's screens against one live PlaybackService. setUp fakes
 * artist and album metadata for three audio files and launches the home screen. It then waits
 * until the service is bound and the song table holds all three files. Each test starts playback
 * through the service or a screen and checks the views, stored preferences, widget and
 * notification against the service state, polling with await wherever a result arrives after the
 * triggering call. The now-playing screen is always entered through the home screen's bottom bar,
 * and a nested content provider plays the part of another app's file store.
 */
package com.pelnotra.modules.playdetails;

import static com.pelnotra.StartMain.await;
import static com.pelnotra.StartMain.path;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.app.App;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.common.player.PlayMode;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.common.player.PlaybackServiceTest;
import com.pelnotra.modules.bottomlist.BottomListFragment;
import com.pelnotra.modules.equalizer.EqualizerActivity;
import com.pelnotra.modules.favorite.FavoriteActivity;
import com.pelnotra.modules.history.PlayHistoryActivity;
import com.pelnotra.modules.main.MainActivity;
import com.pelnotra.modules.search.SearchActivity;
import com.pelnotra.modules.song.SongListAdapter;
import com.pelnotra.utils.PreferenceManager;
import com.pelnotra.utils.Utils;
import com.pelnotra.utils.WidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Now playing, the queue sheet, favourites, recently played, search and opening a file from another app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class NowPlayingTest {
    /**
     * Metadata the retriever shadow reports for files 0 to 2; tests compare screens and search
     * results against these by the same index.
     */
    private static final String[] ARTISTS = {"Annaq", "Bexil", "Cyrot"};
    private static final String[] ALBUMS = {"Quartz", "Zephyr", "Juxta"};
    private MainActivity main;
    /**
     * The service bound by the home screen, captured at the end of setUp; tests drive playback
     * through it, so every screen they open observes the same playback.
     */
    private PlaybackService service;
    /** The library in song-table order, as the scan stored it. */
    private List<Song> library;

    @Before
    public void setUp() throws IOException {
        StartMain.prepareDevice();
        for (int i = 0; i < ARTISTS.length; i++) {
            // Registered before launch, so the library scan reads these artists and albums for
            // each path.
            ShadowMediaMetadataRetriever.addMetadata(path(i), MediaMetadataRetriever.METADATA_KEY_ARTIST, ARTISTS[i]);
            ShadowMediaMetadataRetriever.addMetadata(path(i), MediaMetadataRetriever.METADATA_KEY_ALBUM, ALBUMS[i]);
        }
        StartMain.grant();
        main = StartMain.launch();
        List<String> paths = Arrays.asList(path(0), path(1), path(2));
        List<List<Song>> found = new ArrayList<>();
        // Each poll queues a fresh disk-IO lookup and checks the newest result already appended;
        // the wait ends only once the service is bound and the table holds all three paths, so a
        // scan still in progress just causes another round.
        await(() -> {
            App.getAppExecutors().diskIO().execute(() -> found.add(App.getDatabase().songDao().loadSongsByPath(paths)));
            return main.mPlayService != null && !found.isEmpty() && found.get(found.size() - 1).size() == 3;
        }, 5000);
        // Taken from the last lookup, the one that satisfied the wait; its order is the table's,
        // which song() does not rely on.
        library = found.get(found.size() - 1);
        service = main.mPlayService;
    }

    /**
     * Finds a library song by file path rather than by list position; an unknown path fails the
     * test with that path as the message.
     */
    private Song song(int i) {
        for (Song song : library) {
            if (song.getPath().equals(path(i))) {
                return song;
            }
        }
        throw new AssertionError(path(i));
    }

    /**
     * Queues songs 0, 1 and 2 in path order and starts the given index, returning only once the
     * service reports playing; for example playQueue(2) starts the third file.
     */
    private void playQueue(int index) {
        PlayList playList = new PlayList();
        playList.setSongs(new ArrayList<>(Arrays.asList(song(0), song(1), song(2))));
        playList.setNumOfSongs(3);
        service.play(playList, index);
        await(service::isPlaying, 3000);
    }

    /**
     * setup() runs the activity through create, start and resume; the wait then covers the bind,
     * so callers can use mPlayService at once. A null intent is passed straight to buildActivity.
     */
    private <T extends CommonActivity<?>> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        await(() -> activity.mPlayService != null, 3000);
        return activity;
    }

    /** The now-playing screen, entered from the home screen's bottom bar. */
    private PlayDetailsActivity details() {
        ((ViewGroup) main.findViewById(R.id.bottomMusicView)).getChildAt(0).performClick();
        // Clicking the bar's first child must start the now-playing screen; the recorded intent is
        // then used to build it, so whatever the bar put in it reaches the screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayDetailsActivity.class.getName(), next.getComponent().getClassName());
        return open(PlayDetailsActivity.class, next);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the ImageView's drawable was created from, which lets tests tell icons
     * such as play and pause apart.
     */
    private static int imageRes(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nowPlayingFollowsTheService() {
        playQueue(0);
        PlayDetailsActivity details = details();
        View root = details.getWindow().getDecorView();
        assertEquals(song(0).getTitle(), text(root, R.id.tv_song_name));
        assertEquals(ARTISTS[0], text(root, R.id.tv_singer));
        // The total time is expected as 8000 ms, formatted by the same utility the app uses.
        assertEquals(Utils.formatDuration(8000), text(root, R.id.tv_all_time));
        // Playback started before the screen opened, so the toggle already shows pause.
        assertEquals(R.drawable.ic_toggle_pause, imageRes(root, R.id.iv_toggle_play));

        // Pausing flips the icon to play once the change reaches the screen; the second click
        // resumes the service.
        root.findViewById(R.id.iv_toggle_play).performClick();
        await(() -> imageRes(root, R.id.iv_toggle_play) == R.drawable.ic_toggle_play, 2000);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_toggle_play, imageRes(root, R.id.iv_toggle_play));
        root.findViewById(R.id.iv_toggle_play).performClick();
        await(service::isPlaying, 2000);
        assertTrue(service.isPlaying());

        // Next moves to song 1 in queue order; last returns to song 0, checked through the artist
        // line.
        root.findViewById(R.id.iv_next).performClick();
        await(() -> song(1).getTitle().equals(text(root, R.id.tv_song_name)), 2000);
        assertEquals(song(1).getTitle(), text(root, R.id.tv_song_name));
        root.findViewById(R.id.iv_last).performClick();
        await(() -> ARTISTS[0].equals(text(root, R.id.tv_singer)), 2000);
        assertEquals(ARTISTS[0], text(root, R.id.tv_singer));

        SeekBar seekBar = root.findViewById(R.id.seekBar);
        // Calls the listener directly with fromUser true, as if dragged to 5000 ms; the check
        // accepts up to 5500 because playback keeps running between the seek and the read.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 5000, true);
        await(() -> service.getProgress() >= 5000, 2000);
        assertTrue(service.getProgress() >= 5000 && service.getProgress() < 5500);

        // The expected mode is computed from the stored one before the click, so the check holds
        // whatever mode the preference starts in.
        int mode = PlayMode.switchNextMode(PreferenceManager.lastPlayMode());
        root.findViewById(R.id.iv_play_mode).performClick();
        assertEquals(mode, PreferenceManager.lastPlayMode());
        // The icons are indexed by mode value, so modes 0, 1 and 2 must map to single, loop and
        // shuffle in that order.
        int[] icons = {R.drawable.ic_play_single, R.drawable.ic_play_loop, R.drawable.ic_play_shuffle};
        assertEquals(icons[mode], imageRes(root, R.id.iv_play_mode));

        // Share must hand off through a system chooser rather than a fixed app.
        root.findViewById(R.id.iv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(details).getNextStartedActivity().getAction());
        shadowOf(details).clickMenuItem(R.id.action_equalizer);
        assertEquals(EqualizerActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // A screen whose service has not connected: its bar's play button and seek bar do nothing.
        shadowOf(main.getApplication()).declareComponentUnbindable(new ComponentName(main, PlaybackService.class));
        // Built without open(), so nothing waits for a bind that was declared to fail, and the
        // bar's controls meet a screen that has no service.
        View bar = Robolectric.buildActivity(FavoriteActivity.class).setup().get().findViewById(R.id.bottomMusicView);
        bar.findViewById(R.id.iv_toggle_play).performClick();
        SeekBar barSeek = bar.findViewById(R.id.seekBar);
        shadowOf(barSeek).getOnSeekBarChangeListener().onProgressChanged(barSeek, 1000, true);
        // The shared service is still playing, so neither the toggle nor the seek reached it.
        assertTrue(service.isPlaying());
    }

    @Test
    public void swipeShowsTheLyricsBesideTheSong() throws IOException {
        // The lyrics file sits beside the audio file with only the extension replaced by .lrc; the
        // [ar:] tag line carries no timestamp.
        String lrc = path(1).substring(0, path(1).lastIndexOf('.')) + ".lrc";
        try (FileWriter out = new FileWriter(lrc)) {
            out.write("[ar:Bo]\n[00:00.00]First line\n[00:03.50]Second line\n");
        }
        playQueue(1);
        PlayDetailsActivity details = details();
        View flLrc = details.findViewById(R.id.fl_lrc);
        // A 200 px leftward drag from x 300 to 100 with 4 px of vertical drift, delivered as down,
        // two moves and up that share one down time.
        long down = SystemClock.uptimeMillis();
        flLrc.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 100, 0));
        flLrc.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 200, 102, 0));
        flLrc.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 100, 104, 0));
        flLrc.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, 100, 104, 0));
        View lrcView = details.findViewById(R.id.lrc_view);
        // After the swipe the lyrics take the cover art's place, and the art becomes invisible
        // rather than gone.
        assertEquals(View.VISIBLE, lrcView.getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.iv_photo).getVisibility());

        // Laying out and drawing by hand gives the view a size without a window pass, and the
        // shadow canvas records each drawn text in order.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888));
        lrcView.layout(0, 0, 200, 400);
        lrcView.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        // The first two recorded texts are the timed lines, so the tag line draws no text ahead of
        // them.
        assertEquals("First line", drawn.getDrawnTextEvent(0).text);
        assertEquals("Second line", drawn.getDrawnTextEvent(1).text);
    }

    @Test
    public void heartTogglesAFavouriteThatFavouritesLists() {
        playQueue(2);
        PlayDetailsActivity details = details();
        View root = details.getWindow().getDecorView();
        // Marks the playing song, song 2, as favourite; the filled icon appears once the change
        // has been applied.
        root.findViewById(R.id.iv_favorite).performClick();
        await(() -> imageRes(root, R.id.iv_favorite) == R.drawable.ic_play_favorite_pre, 2000);
        assertEquals(R.drawable.ic_play_favorite_pre, imageRes(root, R.id.iv_favorite));
        // A fresh favourites screen must list exactly that one song; the wait also needs the row's
        // view holder bound before its title is read.
        RecyclerView list = open(FavoriteActivity.class, null).findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null, 2000);
        assertEquals(song(2).getTitle(), text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_song_name));

        // A second tap removes the mark and restores the outline icon.
        root.findViewById(R.id.iv_favorite).performClick();
        await(() -> imageRes(root, R.id.iv_favorite) == R.drawable.ic_play_favorite_nor, 2000);
        assertEquals(R.drawable.ic_play_favorite_nor, imageRes(root, R.id.iv_favorite));
    }

    @Test
    @Config(shadows = PlaybackServiceTest.ProviderWidgetManager.class)
    public void queueSheetPlaysRemovesClearsAndCyclesTheMode() {
        // Widget views are rebuilt on every update, so getViewFor returns the latest state the app
        // pushed; the config swaps in a widget-manager shadow defined in the service tests.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(main));
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // One widget for the app's provider, whose id is kept to read its views after the queue is
        // cleared.
        int widget = widgets.createWidgets(WidgetProvider.class, R.layout.appwidget, 1)[0];
        playQueue(0);
        PlayDetailsActivity details = details();
        // The queue button shows a bottom sheet fragment tagged bottomListFragment, and the wait
        // covers its commit.
        details.findViewById(R.id.iv_play_list).performClick();
        await(() -> details.getSupportFragmentManager().findFragmentByTag("bottomListFragment") != null, 2000);
        BottomListFragment sheet = (BottomListFragment) details.getSupportFragmentManager().findFragmentByTag("bottomListFragment");
        // The sheet's views live in its dialog window, so lookups go through that window's root.
        View root = sheet.getDialog().findViewById(R.id.tv_play_list).getRootView();
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        // The title is the list label followed by the count in full-width parentheses, here 3.
        assertEquals(details.getString(R.string.play_list) + "（3）", text(root, R.id.tv_play_list));
        // Only the playing song's row, row 0, shows the now-playing mark.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_now_playing).getVisibility());
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_now_playing).getVisibility());

        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(service::isPlaying, 2000);
        assertEquals(path(2), service.getPlayingSong().getPath());
        // The now-playing screen's next moves the mark in the open sheet.
        details.findViewById(R.id.iv_next).performClick();
        await(service::isPlaying, 2000);
        // From the third of three songs, next lands on row 0, and the already open sheet moves its
        // mark there.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_now_playing).getVisibility());
        // Returning to song 2 sets up the delete below to hit a row before the playing one.
        details.findViewById(R.id.iv_last).performClick();
        await(() -> path(2).equals(service.getPlayingSong().getPath()), 1000);

        // A row above the playing song: that song stays current and marked.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        await(() -> service.getPlayList().getSongs().size() == 2, 2000);
        // Removing path 1 leaves path 0 then path 2, and the playing song's mark follows it up to
        // row 1, its new position.
        assertEquals(Arrays.asList(path(0), path(2)), paths(service.getPlayList().getSongs()));
        assertEquals(details.getString(R.string.play_list) + "（2）", text(root, R.id.tv_play_list));
        assertEquals(path(2), service.getPlayingSong().getPath());
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_now_playing).getVisibility());

        // Cycling the mode in the sheet updates both the stored preference and the live queue's
        // mode.
        int mode = PlayMode.switchNextMode(PreferenceManager.lastPlayMode());
        root.findViewById(R.id.iv_play_mode).performClick();
        assertEquals(mode, PreferenceManager.lastPlayMode());
        assertEquals(mode, service.getPlayList().getPlayMode());

        // Clear all empties the queue and sets the title count to 0.
        root.findViewById(R.id.iv_delete_all).performClick();
        await(() -> service.getPlayList().getSongs().isEmpty(), 2000);
        assertTrue(service.getPlayList().getSongs().isEmpty());
        assertEquals(details.getString(R.string.play_list) + "（0）", text(root, R.id.tv_play_list));
        // Clearing stops playback, and now playing, the notification and the widget show it.
        await(() -> imageRes(widgets.getViewFor(widget), R.id.image_view_play_toggle) == R.drawable.ic_toggle_play, 1000);
        assertEquals(R.drawable.ic_toggle_play, imageRes(widgets.getViewFor(widget), R.id.image_view_play_toggle));
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_toggle_play, imageRes(details.getWindow().getDecorView(), R.id.iv_toggle_play));
        // The last foreground notification's RemoteViews are inflated against the app so its
        // toggle icon can be read.
        View notification = shadowOf(service).getLastForegroundNotification().contentView.apply(main.getApplication(), null);
        assertEquals(R.drawable.ic_toggle_play, imageRes(notification, R.id.image_view_play_toggle));
    }

    /**
     * Maps songs to their paths, keeping their order, for list comparisons.
     */
    private static List<String> paths(List<Song> songs) {
        List<String> paths = new ArrayList<>();
        for (Song song : songs) {
            paths.add(song.getPath());
        }
        return paths;
    }

    @Test
    public void recentlyPlayedListsNewestFirstAndClears() {
        // Played in table order, so newest first is the table order reversed.
        for (Song song : library) {
            service.play(song);
            await(service::isPlaying, 2000);
            // Spaces the plays 50 ms apart, so each play happens at a clearly later moment than
            // the one before.
            SystemClock.sleep(50);
        }
        // History must list all three songs, newest first.
        PlayHistoryActivity history = open(PlayHistoryActivity.class, null);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        SongListAdapter adapter = (SongListAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 3, 2000);
        assertEquals(Arrays.asList(library.get(2).getPath(), library.get(1).getPath(), library.get(0).getPath()),
                paths(adapter.getData()));

        // The delete menu item opens a confirmation dialog, and its positive button clears the
        // history.
        shadowOf(history).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> adapter.getData().isEmpty(), 2000);
        assertTrue(adapter.getData().isEmpty());
        // A fresh screen shows whether the clearing was stored and not only removed from the open
        // adapter; waiting for the view model's value ensures the load has finished before the
        // empty check.
        PlayHistoryActivity again = open(PlayHistoryActivity.class, null);
        RecyclerView reopened = again.findViewById(R.id.recyclerView);
        await(() -> again.getViewModel().mObservableSongs.getValue() != null, 2000);
        assertTrue(((SongListAdapter) reopened.getAdapter()).getData().isEmpty());
    }

    @Test
    public void searchFindsByTitleArtistOrAlbumAndIgnoresAnEmptyKeyword() {
        SearchActivity search = open(SearchActivity.class, null);
        SongListAdapter adapter = (SongListAdapter)
                ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter();
        // A blank keyword must find nothing, while each other keyword matches exactly one song, by
        // artist, album or title; for example ARTISTS[1] finds only path 1.
        String[] keywords = {"  ", ARTISTS[1], ALBUMS[2], song(0).getTitle()};
        String[] expected = {null, path(1), path(2), path(0)};
        for (int i = 0; i < keywords.length; i++) {
            ((TextView) search.findViewById(R.id.et_search)).setText(keywords[i]);
            search.findViewById(R.id.iv_search).performClick();
            // A null expectation stands for an empty result list.
            List<String> found = expected[i] == null ? new ArrayList<>() : Arrays.asList(expected[i]);
            // Each round waits until the adapter holds exactly the expected paths, so a result
            // left over from the previous keyword fails that round.
            await(() -> found.equals(paths(adapter.getData())), 3000);
            assertEquals(found, paths(adapter.getData()));
        }
    }

    /** Another app's file provider: one row for its audio file; for file 2, its name and size alone. */
    public static class FilesProvider extends ContentProvider {
        /**
         * Kept so the test can see whether the screen closed the cursor it queried.
         */
        static MatrixCursor named;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A uri ending in 2 returns only a name and a size with no _data path column; any
            // other uri returns the full row for file 1.
            if (uri.getLastPathSegment().equals("2")) {
                named = new MatrixCursor(new String[]{"_display_name", "_size"});
                named.addRow(new Object[]{"Harbour.wav", 128044});
                return named;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "title", "artist", "album", "album_id",
                    "duration", "_display_name", "_size"});
            // File 1 is offered as Harbour, with album_id 0 and an 8000 ms duration.
            cursor.addRow(new Object[]{path(1), "Harbour", ARTISTS[1], ALBUMS[1], 0, 8000, "Harbour.wav", 128044});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports this one type, matching the type in the viewing intent.
            return "audio/wav";
        }

        /**
         * Writes are ignored: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void audioFileHandedInByAnotherAppPlays() {
        // Registers the provider under the authority used by the content uris below.
        Robolectric.setupContentProvider(FilesProvider.class, "other.app.files");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://other.app.files/1"), "audio/wav");
        // The manifest must route a VIEW of an audio content uri to the now-playing screen.
        assertEquals(PlayDetailsActivity.class.getName(),
                main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // Without a path the screen stays open and plays nothing.
        open(PlayDetailsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("content://other.app.files/2")));
        // Once the cursor is closed the screen has finished reading the uri, and only then is the
        // lack of playback checked.
        await(() -> FilesProvider.named != null && FilesProvider.named.isClosed(), 3000);
        assertFalse(service.isPlaying());
        // With a row that carries a file path, the screen plays that file and shows the title
        // taken from the provider.
        PlayDetailsActivity details = open(PlayDetailsActivity.class, view);
        await(() -> service.isPlaying(), 3000);
        assertEquals(path(1), service.getPlayingSong().getPath());
        assertEquals("Harbour", text(details.getWindow().getDecorView(), R.id.tv_song_name));
    }
}
