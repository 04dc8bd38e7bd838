/*
 * Robolectric tests of the song library: the scan that fills the Room song table from a fake
 * MediaStore and from files on external storage, playlists and their song links as MainViewModel
 * shows them, and PlayList's queue steps. Database work runs on the app's disk executor. onDisk
 * runs a job there and blocks for its result, and awaitLists keeps waiting on that executor and
 * idling the main looper until the LiveData shows the expected lists.
 */
package com.pelnotra.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.pelnotra.app.App;
import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;
import com.pelnotra.modules.listdetails.ListDetailsViewModel;
import com.pelnotra.modules.main.MainViewModel;
import com.pelnotra.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Each test gets a fresh application and database under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** The device's media store: one SQLite table read with the caller's selection. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // An in-memory database, so the rows live only as long as this provider.
            db = SQLiteDatabase.create(null);
            // Column names match the MediaStore.Audio.Media constants that mediaRow writes.
            db.execSQL("CREATE TABLE audio (_data TEXT, title TEXT, artist TEXT, album TEXT, album_id INTEGER,"
                    + " duration INTEGER, _display_name TEXT, _size INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's selection and arguments run as real SQL against this table; the uri is
            // ignored.
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("audio", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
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

    private static <T> T onDisk(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        App.getAppExecutors().diskIO().execute(task);
        // get() blocks until the job has run on the disk executor and rethrows any failure as
        // ExecutionException.
        return task.get();
    }

    private static String audioFile(File dir, String name, int bytes, String durationMs) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A file of zero bytes whose size equals bytes, which the scan's size filter checks.
            out.write(new byte[bytes]);
        }
        if (durationMs != null) {
            // The shadow retriever reads nothing from the file, so the duration is registered per
            // path. A null durationMs registers none.
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        }
        return file.getPath();
    }

    private static void mediaRow(String path, long size, long duration, int isMusic) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.TITLE, new File(path).getName());
        values.put(MediaStore.Audio.Media.SIZE, size);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
        App.getContext().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void scanFillsSongTableFromMediaStoreAndFilesSkippingNomedia() throws Exception {
        // Registers the provider under MediaStore.AUTHORITY so the resolver's inserts and queries
        // on EXTERNAL_CONTENT_URI reach it.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // With the filters set below to 50 KiB (51 200 bytes) and 30 s, the expected result keeps
        // only long.mp3. short.mp3 lasts 20 s, small.mp3 has 40 000 bytes, and ring.ogg is not
        // music.
        mediaRow("/store/long.mp3", 80_000, 200_000, 1);
        mediaRow("/store/short.mp3", 80_000, 20_000, 1);
        mediaRow("/store/small.mp3", 40_000, 200_000, 1);
        mediaRow("/store/ring.ogg", 80_000, 200_000, 0);
        File root = Environment.getExternalStorageDirectory();
        // kept.mp3 passes at 60 000 bytes and 90 s. notes.txt is not an audio file, and hidden.mp3
        // sits below a folder holding .nomedia, so both are left out.
        String kept = audioFile(new File(root, "Music"), "kept.mp3", 60_000, "90000");
        audioFile(new File(root, "Music"), "notes.txt", 60_000, "90000");
        audioFile(new File(root, "Hidden/Sub"), "hidden.mp3", 60_000, "90000");
        new File(root, "Hidden/.nomedia").createNewFile();
        PreferenceManager.saveFilterSize(50);
        PreferenceManager.saveFilterTime(30);

        new MainViewModel().insertSongsCall(true);
        List<String> all = Arrays.asList("/store/long.mp3", "/store/short.mp3", "/store/small.mp3",
                "/store/ring.ogg", kept, root + "/Music/notes.txt", root + "/Hidden/Sub/hidden.mp3");
        TreeSet<String> paths = new TreeSet<>();
        // Every candidate path is queried, so any excluded file would show up in the result if the
        // scan had kept it.
        for (Song song : onDisk(() -> App.getDatabase().songDao().loadSongsByPath(all))) {
            paths.add(song.getPath());
        }
        assertEquals(new TreeSet<>(Arrays.asList("/store/long.mp3", kept)), paths);
        assertEquals(kept, onDisk(() -> App.getDatabase().songDao().loadSongsByFolder("Music")).get(0).getPath());
    }

    private static Song song(String path) {
        Song song = new Song();
        song.setPath(path);
        return song;
    }

    /** The home screen's lists with their songs, once the LiveData has settled on them. */
    private static String awaitLists(MainViewModel main, String expected) throws Exception {
        String shown = null;
        // Up to 100 rounds of at least 20 ms each. The last text seen is returned, so a failing
        // assertEquals shows what the lists held.
        for (int i = 0; i < 100 && !expected.equals(shown); i++) {
            // Waits for a no-op on the disk executor before the looper is idled.
            onDisk(() -> null);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder text = new StringBuilder();
            for (PlayList list : main.mObservablePlayLists.getValue() == null
                    ? new ArrayList<PlayList>() : main.mObservablePlayLists.getValue()) {
                text.append(list.getName()).append(' ');
                for (Song song : list.getSongs()) {
                    text.append(song.getPath()).append(' ');
                }
            }
            shown = text.toString().trim();
        }
        return shown;
    }

    @Test
    public void playlistsShowTheirSongsThroughListOnlyRemovalAndDelete() throws Exception {
        AppDatabase db = App.getDatabase();
        MainViewModel main = new MainViewModel();
        main.loadPlayLists();
        // An observer keeps the LiveData active; without one, its value would not follow the
        // database.
        main.mObservablePlayLists.observeForever(lists -> { });
        main.insertPlayList("Rock");
        main.insertPlayList("Jazz");
        onDisk(() -> {
            db.songDao().insertSongs(Arrays.asList(song("/a.mp3"), song("/b.mp3")));
            db.listAndSongDao().insertPlayList(new ListAndSong("Rock", "/a.mp3"));
            // The second Jazz link to /b.mp3 is a duplicate, and the expected text lists /b.mp3
            // once.
            db.listAndSongDao().insertPlayLists(Arrays.asList(new ListAndSong("Jazz", "/a.mp3"),
                    new ListAndSong("Jazz", "/b.mp3"), new ListAndSong("Jazz", "/b.mp3")));
            return null;
        });
        assertEquals("Rock /a.mp3 Jazz /a.mp3 /b.mp3", awaitLists(main, "Rock /a.mp3 Jazz /a.mp3 /b.mp3"));
        new ListDetailsViewModel().deleteSongs(false, "Jazz", 1, Collections.singletonList(song("/a.mp3")));
        // The removal applies to Jazz alone: Rock still holds /a.mp3, and Jazz's count drops to 1.
        assertEquals("Rock /a.mp3 Jazz /b.mp3", awaitLists(main, "Rock /a.mp3 Jazz /b.mp3"));
        assertEquals(1, onDisk(() -> db.playListDao().loadPlayList("Jazz")).getNumOfSongs());

        main.deletePlayList(onDisk(() -> db.playListDao().loadPlayList("Rock")));
        // Once Rock is deleted, no list links /a.mp3, since Jazz's link was removed before.
        assertNull(onDisk(() -> db.listAndSongDao().loadPlayList("/a.mp3")));
        assertEquals("Jazz /b.mp3", awaitLists(main, "Jazz /b.mp3"));
    }

    @Test
    public void playNextFollowsThePlayingSongAndABadIndexStartsAtTheFirst() {
        PlayList list = new PlayList();
        list.addSong(Arrays.asList(song("/a"), song("/b"), song("/c")));
        list.setPlayingIndex(2);
        // With song 2 of 3 playing, the new song is inserted right after it, giving 4 songs, and
        // next() returns it.
        list.addNextSong(song("/next"));
        assertEquals(4, list.getNumOfSongs());
        assertEquals("/next", list.next().getPath());
        list.setPlayingIndex(9);
        // Index 9 lies outside the 4 songs, and prepare() starts again at the first.
        list.prepare();
        assertEquals("/a", list.getCurrentSong().getPath());
    }
}
