/*
 * Drives the library screens through Robolectric against a scanned library of four songs: three
 * from StartMain plus Live/Encore.wav, which setUp writes, tags and waits to see grouped. Each
 * test starts at the home screen and uses open to launch whatever activity a click started,
 * waiting until that activity has bound its PlaybackService. Clicks go through tap, sheet and
 * confirm, and each lets the app run for a short window before the next step. db runs queries on
 * the app's disk executor and blocks until they finish, so tests can seed playlists and check
 * stored counts. The assertions cover the play queue, playlist counts and files on disk.
 */
package com.pelnotra.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelnotra.R;
import com.pelnotra.StartMain;
import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.modules.album.AlbumFragment;
import com.pelnotra.modules.allsong.AllSongsActivity;
import com.pelnotra.modules.artist.ArtistFragment;
import com.pelnotra.modules.folder.FolderActivity;
import com.pelnotra.modules.listdetails.ListDetailsActivity;
import com.pelnotra.modules.main.MainActivity;
import com.pelnotra.modules.playlist.PlayListActivity;
import com.pelnotra.modules.song.SongListFragment;
import com.pelnotra.utils.SystemUtils;
import com.pelnotra.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The library screens from the home screen: four scanned songs in two albums, two artists and two
 * folders (Music: songs 0-2, Live: Encore).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private MainActivity main;
    private File live;

    @Before
    public void setUp() throws IOException {
        StartMain.prepareDevice();
        // Encore sits in its own Live folder, so the library has two folders where StartMain's
        // songs share one.
        live = new File(Environment.getExternalStorageDirectory(), "Live/Encore.wav");
        live.getParentFile().mkdirs();
        // 4096 zero bytes give the file a real, non-zero size on disk.
        Files.write(live.toPath(), new byte[4096]);
        ShadowMediaMetadataRetriever.addMetadata(live.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        String[] paths = {StartMain.path(0), StartMain.path(1), StartMain.path(2), live.getPath()};
        for (int i = 0; i < paths.length; i++) {
            // i < 2 tags paths 0 and 1 as album Blue by Ann, and path 2 and Encore as Red by Bob,
            // so each album and each artist holds two songs.
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_ALBUM, i < 2 ? "Blue" : "Red");
            ShadowMediaMetadataRetriever.addMetadata(paths[i], MediaMetadataRetriever.METADATA_KEY_ARTIST, i < 2 ? "Ann" : "Bob");
        }
        StartMain.grant();
        main = StartMain.launch();
        // The scan counts as finished only when the service is bound and the database yields
        // exactly the two albums, Blue and Red; 3000 is the timeout passed to await.
        StartMain.await(() -> main.mPlayService != null && db(() -> App.getDatabase().songDao().loadSongsAlbum().size()) == 2, 3000);
    }

    /** The media store as it answers an app that targets SDK 28: it keeps each row as given. */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Holds the inserted MIME types in insert order; the id of a row is its 1-based position
         * in this list.
         */
        private final List<String> types = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        /**
         * Maps an id back to its list index, so id 1 reads types.get(0); an id that insert never
         * returned makes get throw.
         */
        @Override public String getType(Uri uri) { return types.get((int) ContentUris.parseId(uri) - 1); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Records the type before building the id, so the first insert returns uri/1 and the
            // second returns uri/2.
            types.add(values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
            return ContentUris.withAppendedId(uri, types.size());
        }
    }

    private static void settle() {
        // The condition never holds, so the app runs for the full 150 ms window before the test
        // goes on.
        StartMain.await(() -> false, 150);
    }

    private static <T> T db(Callable<T> query) {
        FutureTask<T> task = new FutureTask<>(query);
        // The callable runs on the app's own disk-IO executor, and get blocks the test thread
        // until it returns.
        App.getAppExecutors().diskIO().execute(task);
        try {
            return task.get();
        } catch (Exception e) {
            // Any failure inside the query, or while waiting for it, becomes an AssertionError
            // that carries the cause, so the test fails with it.
            throw new AssertionError(e);
        }
    }

    /** A playlist holding the given songs, with its count, as the add-to-playlist screen leaves it. */
    private static void createList(String name, String... paths) {
        db(() -> {
            PlayList list = new PlayList();
            list.setName(name);
            // The playlist row must exist before songs are linked to it by name.
            App.getDatabase().playListDao().insertPlayList(list);
            for (String path : paths) {
                App.getDatabase().listAndSongDao().insertPlayList(new ListAndSong(name, path));
            }
            // The stored count is set last, to the number of paths given; an empty call leaves a
            // list with count 0.
            App.getDatabase().playListDao().updatePlayList(paths.length, name);
            return null;
        });
    }

    private static int count(String list) {
        // Reads the playlist's stored song count, not the number of linked rows, so the test
        // checks that the screens keep that count up to date.
        return db(() -> App.getDatabase().playListDao().loadPlayList(list).getNumOfSongs());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The activity class is loaded from the intent's component, and setup brings it up to the
        // resumed state with the intent as started.
        T activity = (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // The cast means open only works for CommonActivity screens; the wait ends once the
        // screen's player service is bound, or after 3000 ms.
        StartMain.await(() -> ((CommonActivity<?>) activity).mPlayService != null, 3000);
        return activity;
    }

    private <T extends Activity> T fromHome(int tile) throws ClassNotFoundException {
        main.findViewById(tile).performClick();
        // Opens the screen the tile click asked the home activity to start.
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    /** Taps a row, or its child view when one is given. */
    private static void tap(RecyclerView list, int position, int child) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (child == 0 ? row : row.findViewById(child)).performClick();
        // Child 0 means the row itself, so a child view id must be non-zero.
        settle();
    }

    private static void sheet(FragmentManager fm, String tag, int button) {
        ((DialogFragment) fm.findFragmentByTag(tag)).getDialog().findViewById(button).performClick();
        settle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static Fragment page(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the type; when none matches, the AssertionError names
            // the type.
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type);
    }

    private static List<String> paths(List<Song> songs) {
        String[] paths = new String[songs.size()];
        for (int i = 0; i < paths.length; i++) paths[i] = songs.get(i).getPath();
        // Keeps the songs' order, so asserting on two of these lists also checks their order.
        return Arrays.asList(paths);
    }

    /** Runs the playlist picker the host started for a result, taps its first list and hands the answer back. */
    private static void pickFirstList(Activity host) throws ClassNotFoundException {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        // The picker is opened with the same intent the host asked for, so it runs in pick mode.
        PlayListActivity picker = open(request.intent);
        tap(list(picker.findViewById(android.R.id.content)), 0, 0);
        // Tapping a list in pick mode finishes the picker.
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and data back to the host as though the picker had
        // returned.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Groups on a screen: two of them, open, play all, add to a chosen playlist, delete. */
    private void groups(CommonActivity<?> host, RecyclerView list, FragmentManager fm, int type) throws ClassNotFoundException {
        // Fav starts empty, so it is the only row the picker shows and its count can only come
        // from the add below.
        createList("Fav");
        BaseQuickAdapter<PlayList, ?> groups = adapter(list);
        assertEquals(2, groups.getData().size());
        PlayList group = groups.getItem(0);
        // The songs of the first group, in group order, as reference for the queue, the count and
        // the delete.
        List<String> songs = paths(group.getSongs());

        tap(list, 0, 0);
        Intent details = shadowOf(host).getNextStartedActivity();
        // The details screen is told which kind of group it shows by an int extra and which one by
        // its name.
        assertEquals(type, details.getIntExtra("play_list_type", -1));
        assertEquals(group.getName(), details.getStringExtra("play_list_name"));

        tap(list, 0, R.id.iv_more);
        sheet(fm, "bottomPlayListDialog", R.id.iv_play_all);
        assertTrue(host.mPlayService.isPlaying());
        // Play all puts exactly the group's songs in the queue, in group order.
        assertEquals(songs, paths(host.mPlayService.getPlayList().getSongs()));

        tap(list, 0, R.id.iv_more);
        sheet(fm, "bottomPlayListDialog", R.id.iv_add_playlist);
        pickFirstList(host);
        // Adding the group links each of its songs to Fav, so Fav's count equals the group's size.
        assertEquals(songs.size(), count("Fav"));

        tap(list, 0, R.id.iv_more);
        sheet(fm, "bottomPlayListDialog", R.id.iv_delete_playlist);
        confirm();
        // Deleting the group deletes its songs, so two groups become one.
        assertEquals(1, groups.getData().size());
        // Fav's count falls back to 0 because its songs were deleted from the library.
        assertEquals(0, count("Fav"));
        assertFalse(new File(songs.get(0)).exists());
        // Neither the files nor the song rows for the group's paths remain.
        assertEquals(0, (int) db(() -> App.getDatabase().songDao().loadSongsByPath(songs).size()));
    }

    private void groupTab(Class<?> tab, int type) throws ClassNotFoundException {
        AllSongsActivity all = fromHome(R.id.view_all_songs);
        Fragment page = page(all, tab);
        // The tab's sheets are shown from the page fragment, so they are looked up in its child
        // fragment manager.
        groups(all, list(page.getView()), page.getChildFragmentManager(), type);
    }

    @Test
    public void allSongsListsTheScanAndPlaysFromATappedSong() throws ClassNotFoundException {
        AllSongsActivity all = fromHome(R.id.view_all_songs);
        RecyclerView songs = list(page(all, SongListFragment.class).getView());
        // All four scanned songs are listed.
        assertEquals(4, songs.getAdapter().getItemCount());
        tap(songs, 2, 0);
        Song song = this.<Song>adapter(songs).getItem(2);
        PlaybackService service = all.mPlayService;
        assertTrue(service.isPlaying());
        assertEquals(song.getPath(), service.getPlayingSong().getPath());
        // A tap queues the whole list of four and starts playing at the tapped song.
        assertEquals(4, service.getPlayList().getSongs().size());
        TextView barTitle = all.findViewById(R.id.bottomMusicView).findViewById(R.id.tv_song_name);
        // The bottom bar shows the playing song's display name.
        assertEquals(song.getDisplayName(), barTitle.getText().toString());
    }

    @Test
    public void albumsTabGroupsOpensPlaysAddsAndDeletes() throws ClassNotFoundException {
        groupTab(AlbumFragment.class, ListDetailsActivity.TYPE_ALBUM);
    }

    @Test
    public void artistsTabGroupsOpensPlaysAddsAndDeletes() throws ClassNotFoundException {
        groupTab(ArtistFragment.class, ListDetailsActivity.TYPE_ARTIST);
    }

    @Test
    public void foldersGroupOpenPlayAddAndDelete() throws ClassNotFoundException {
        FolderActivity folders = fromHome(R.id.view_folders);
        // The folder screen lists groups in its own content view and shows sheets from the
        // activity's fragment manager.
        groups(folders, list(folders.findViewById(android.R.id.content)), folders.getSupportFragmentManager(),
                ListDetailsActivity.TYPE_FOLDER);
    }

    private ListDetailsActivity openList(String name) throws ClassNotFoundException {
        RecyclerView lists = list(main.findViewById(android.R.id.content));
        // Playlists load after the screen opens, so this waits until row 0 is a real row rather
        // than the adapter's empty view.
        StartMain.await(() -> lists.findViewHolderForAdapterPosition(0) != null
                && lists.findViewHolderForAdapterPosition(0).getItemViewType() != BaseQuickAdapter.EMPTY_VIEW, 3000);
        tap(lists, 0, 0);
        // The home activity stays alive behind the details screen, so later steps can still tap
        // its list.
        ListDetailsActivity details = open(shadowOf(main).getNextStartedActivity());
        assertEquals(name, details.getIntent().getStringExtra("play_list_name"));
        return details;
    }

    @Test
    public void listOpensInItsOrderWithCountAndCoverAndPlaysWholeOrFromARow() throws ClassNotFoundException {
        createList("Fav", StartMain.path(0), live.getPath());
        // The order the edit screen stores: Encore last, though its path sorts first.
        db(() -> {
            // Sort index 1 makes Encore second, after path(0) at its default place.
            App.getDatabase().listAndSongDao().updateSortIndex("Fav", live.getPath(), 1);
            return null;
        });
        List<String> order = Arrays.asList(StartMain.path(0), live.getPath());
        ListDetailsActivity details = openList("Fav");
        RecyclerView songs = list(details.findViewById(android.R.id.content));
        assertEquals(order, paths(this.<Song>adapter(songs).getData()));
        // The title is the list name followed by its song count in brackets.
        assertEquals("Fav(2)", details.getSupportActionBar().getTitle().toString());
        assertNotNull(((ImageView) details.findViewById(R.id.iv_list_cover)).getDrawable());
        // Play all is started from the playlist's sheet on the home list, not from the details
        // screen.
        tap(list(main.findViewById(android.R.id.content)), 0, R.id.iv_more);
        sheet(main.getSupportFragmentManager(), "bottomMainPlayListDialog", R.id.iv_play_all);
        // Playback from the home screen may start late, so the test waits up to 2000 ms for it.
        assertTrue(StartMain.await(() -> main.mPlayService.isPlaying(), 2000));
        assertEquals(order, paths(main.mPlayService.getPlayList().getSongs()));
        // Tapping row 1 plays Encore, the second song in the stored order.
        tap(songs, 1, 0);
        assertTrue(details.mPlayService.isPlaying());
        assertEquals(this.<Song>adapter(songs).getItem(1).getPath(), details.mPlayService.getPlayingSong().getPath());
    }

    @Test
    public void batchEditQueuesPlaysNextAndDeletesTickedSongs() throws ClassNotFoundException {
        createList("Fav", StartMain.path(0), StartMain.path(1), StartMain.path(2));
        ListDetailsActivity details = openList("Fav");
        RecyclerView songs = list(details.findViewById(android.R.id.content));
        BaseQuickAdapter<Song, ?> rows = adapter(songs);
        // Starts a queue of the three list songs; queue keeps that list object, and the assertions
        // below expect it to show later changes.
        tap(songs, 0, 0);
        List<Song> queue = details.mPlayService.getPlayList().getSongs();
        List<String> ticked = Arrays.asList(rows.getItem(1).getPath(), rows.getItem(2).getPath());

        shadowOf(details).clickMenuItem(R.id.action_batch);
        // The batch layout must finish rebinding before its rows can be tapped.
        StartMain.await(() -> !songs.hasPendingAdapterUpdates(), 2000);
        tap(songs, 1, 0);
        tap(songs, 2, 0);
        details.findViewById(R.id.iv_add_queue).performClick();
        // Adding two ticked songs to a queue of three appends them at positions 3 and 4.
        assertEquals(ticked, paths(queue.subList(3, 5)));

        shadowOf(details).clickMenuItem(R.id.action_batch);
        details.findViewById(R.id.iv_add_playlist).performClick();
        // This second batch action puts the two ticked paths at queue positions 1 and 2, right
        // after the playing song at 0.
        assertEquals(ticked, paths(queue.subList(1, 3)));

        // Deleting every song: the screen drops the rows itself at once.
        shadowOf(details).clickMenuItem(R.id.action_batch);
        StartMain.await(() -> !songs.hasPendingAdapterUpdates(), 2000);
        tap(songs, 0, 0);
        details.findViewById(R.id.iv_delete).performClick();
        // The confirm dialog may show late, so the test waits for an AlertDialog before tapping.
        StartMain.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 2000);
        AtomicBoolean told = new AtomicBoolean();
        // The observer is registered before the confirm click so that it catches a whole-data
        // change notice from the adapter.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.set(true);
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks the confirm posted, so the notice has arrived by the check
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(told.get());
        settle();
        // With no rows left, position 0 holds the adapter's empty view.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, songs.findViewHolderForAdapterPosition(0).getItemViewType());
        // Deleting the songs also brings Fav's stored count to 0.
        assertEquals(0, count("Fav"));
    }

    @Test
    public void albumBatchDeleteLowersListCountsAndTheMarkFollowsThePlayingSong() throws ClassNotFoundException {
        AllSongsActivity all = fromHome(R.id.view_all_songs);
        tap(list(page(all, AlbumFragment.class).getView()), 0, 0);
        ListDetailsActivity details = open(shadowOf(all).getNextStartedActivity());
        RecyclerView songs = list(details.findViewById(android.R.id.content));
        BaseQuickAdapter<Song, ?> rows = adapter(songs);
        // The album's songs load after the screen opens; at least two rows must exist before Fav
        // is built from them.
        StartMain.await(() -> rows.getData().size() > 1, 3000);
        createList("Fav", rows.getItem(0).getPath(), rows.getItem(1).getPath());
        // Row 1 starts playing, so deleting row 0 moves the playing song up to row 0.
        tap(songs, 1, 0);
        shadowOf(details).clickMenuItem(R.id.action_batch);
        settle();
        tap(songs, 0, 0);
        details.findViewById(R.id.iv_delete).performClick();
        confirm();
        // Fav held both songs, so deleting one lowers its stored count from 2 to 1.
        assertEquals(1, count("Fav"));
        // The playing song, now the first row, keeps the mark.
        TextView name = songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_song_name);
        // The playing song's name is drawn in the accent colour.
        assertEquals(details.getColor(R.color.colorAccent), name.getCurrentTextColor());
    }

    @Test
    public void songSheetQueuesShowsDetailsAndAddsToAListThroughThePicker() throws ClassNotFoundException {
        AllSongsActivity all = fromHome(R.id.view_all_songs);
        Fragment page = page(all, SongListFragment.class);
        RecyclerView songs = list(page.getView());
        BaseQuickAdapter<Song, ?> rows = adapter(songs);
        FragmentManager fm = page.getChildFragmentManager();
        tap(songs, 0, 0);
        // The queue is all four songs, with row 0 playing; the list object is read again after the
        // sheet actions below.
        List<Song> queue = all.mPlayService.getPlayList().getSongs();

        tap(songs, 3, R.id.iv_more);
        sheet(fm, "dialog", R.id.iv_play_next);
        // Play next puts song 3 at index 1, right after the playing song, so the queue grows to
        // five.
        assertEquals(rows.getItem(3).getPath(), queue.get(1).getPath());
        tap(songs, 2, R.id.iv_more);
        sheet(fm, "dialog", R.id.iv_add_queue);
        // Add to queue appends song 2 after those five, at index 5.
        assertEquals(rows.getItem(2).getPath(), queue.get(5).getPath());

        tap(songs, 2, R.id.iv_more);
        sheet(fm, "dialog", R.id.iv_song_info);
        DialogFragment info = (DialogFragment) all.getSupportFragmentManager().findFragmentByTag("songDetailsDialog");
        TextView size = info.getDialog().findViewById(R.id.tv_size);
        // The size row shows the file's length in the form Utils.readableFileSize gives it.
        assertEquals(Utils.readableFileSize(new File(rows.getItem(2).getPath()).length()), size.getText().toString());
        info.dismiss();

        // With no playlist the picker shows its empty view; with one, a tap links the song.
        tap(songs, 2, R.id.iv_more);
        sheet(fm, "dialog", R.id.iv_add_playlist);
        // This picker is started with a plain start, not for a result, so it is reopened from the
        // same intent.
        Intent pick = shadowOf(all).getNextStartedActivity();
        PlayListActivity empty = open(pick);
        RecyclerView lists = list(empty.findViewById(android.R.id.content));
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, lists.findViewHolderForAdapterPosition(0).getItemViewType());
        createList("Fav");
        // A fresh picker built from the same intent now lists Fav; tapping it links the song and
        // sets Fav's count to 1.
        PlayListActivity picker = open(pick);
        tap(list(picker.findViewById(android.R.id.content)), 0, 0);
        assertEquals(1, count("Fav"));
    }

    @Test
    public void songSheetSetsTheRingtoneAfterTheGrantAndDeletesFromEveryList() throws ClassNotFoundException {
        AllSongsActivity all = fromHome(R.id.view_all_songs);
        Fragment page = page(all, SongListFragment.class);
        RecyclerView songs = list(page.getView());
        FragmentManager fm = page.getChildFragmentManager();
        Song song = this.<Song>adapter(songs).getItem(1);

        // Inserts that go to the media store authority now reach LegacyMediaStore.
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        AppOpsManager appOps = (AppOpsManager) all.getSystemService(Context.APP_OPS_SERVICE);
        // Write-settings access is refused, so the sheet's ringtone action has to ask for it
        // first.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), all.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(songs, 1, R.id.iv_more);
        sheet(fm, "dialog", R.id.iv_set_ringing);
        ShadowActivity.IntentForResult grant = shadowOf(all).getNextStartedActivityForResult();
        // The request goes to the system screen where the user grants write-settings access.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.intent.getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), all.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Access is allowed and the grant screen reports success, which lets the pending ringtone
        // step go ahead.
        shadowOf(all).receiveResult(grant.intent, Activity.RESULT_OK, null);
        // The ringtone is written and the sheet closes after the result; the test waits up to 2000
        // ms for both.
        StartMain.await(() -> Settings.System.getString(all.getContentResolver(), Settings.System.RINGTONE) != null
                && fm.findFragmentByTag("dialog") == null, 2000);
        assertNotNull(Settings.System.getString(all.getContentResolver(), Settings.System.RINGTONE));
        // The sheet's action sets the ringtone only; the notification sound stays unset.
        assertNull(Settings.System.getString(all.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        assertNull(fm.findFragmentByTag("dialog"));
        // All sounds: the notification and the alarm too.
        SystemUtils.setRingtone(all, SystemUtils.RING_MUSIC, new File(song.getPath()));
        assertNotNull(Settings.System.getString(all.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        assertNotNull(Settings.System.getString(all.getContentResolver(), Settings.System.ALARM_ALERT));

        createList("A", song.getPath());
        // Two lists share the song, and B also holds path(0).
        createList("B", song.getPath(), StartMain.path(0));
        tap(songs, 1, R.id.iv_more);
        sheet(fm, "dialog", R.id.iv_delete_song);
        confirm();
        // Deleting the song unlinks it from each list: A goes from 1 to 0, B from 2 to 1.
        assertEquals(0, count("A"));
        assertEquals(1, count("B"));
        assertFalse(new File(song.getPath()).exists());
        // The song list reloads after the delete, going from four rows to three within 2000 ms.
        assertTrue(StartMain.await(() -> songs.getAdapter().getItemCount() == 3, 2000));
    }
}
