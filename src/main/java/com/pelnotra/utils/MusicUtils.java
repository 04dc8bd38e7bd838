/*
 * Builds Song objects in two ways. scanMusic queries the media store for music rows that pass the
 * size and duration settings, and fileToMusic reads tags from a single file and falls back to the
 * file name. isMusic decides by file extension, folderOf gives both paths their folder name, and
 * displayImage picks a cover source for a list.
 */
package com.pelnotra.utils;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.bean.Song;
import com.pelnotra.common.image.ImageLoaderManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reads songs from the media store and from audio files.
 */
public class MusicUtils {

    /**
     * scanMusic reads the columns by position 0 to 7, so reordering this array changes which
     * setter gets which value.
     */
    public static final String[] PROJECTION = {
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.SIZE
    };

    /**
     * The entries are lowercase because isMusic lowercases the suffix before looking it up.
     */
    private static final List<String> MUSIC_EXTENSIONS = Arrays.asList(
            "mp3", "wav", "flac", "ape", "m4a", "aac", "ogg", "wma", "amr");

    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * The media store's music, without songs at or under the filter size or shorter than the
     * filter time.
     */
    public static ArrayList<Song> scanMusic() {
        ArrayList<Song> songs = new ArrayList<>();
        // The size must be strictly greater than the limit, and the duration at least the limit,
        // with both limits passed as string arguments.
        String selection = MediaStore.Audio.Media.IS_MUSIC + "!=0 AND " + MediaStore.Audio.Media.SIZE + ">? AND "
                + MediaStore.Audio.Media.DURATION + ">=?";
        // Kilobytes become bytes and seconds become milliseconds, for example 100 gives 102400 and
        // 30 gives 30000. Multiplying by long values avoids int overflow.
        String[] args = {String.valueOf(PreferenceManager.getFilterSize() * 1024L),
                String.valueOf(PreferenceManager.getFilterTime() * 1000L)};
        Cursor cursor = App.getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, selection, args, null);
        if (cursor == null) {
            // A null cursor yields an empty list rather than an error.
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, since the song's path and folder both come from
                // it.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                Song song = new Song();
                song.setPath(path);
                song.setTitle(cursor.getString(1));
                song.setArtist(cursor.getString(2));
                song.setAlbum(cursor.getString(3));
                song.setAlbumId(cursor.getLong(4));
                song.setDuration(cursor.getLong(5));
                song.setDisplayName(cursor.getString(6));
                song.setSize(cursor.getLong(7));
                song.setFolder(folderOf(new File(path)));
                songs.add(song);
            }
        } finally {
            // Runs even if reading a row throws, so the cursor is always closed.
            cursor.close();
        }
        return songs;
    }

    public static boolean isMusic(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 rejects names with no dot and names that start with one. For example, "a.MP3"
        // gives "mp3" and matches, while ".mp3" fails.
        return dot > 0 && MUSIC_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * A song from the file and its tags, or null when the file can't be read as audio.
     */
    public static Song fileToMusic(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable file throws a RuntimeException here, which is caught below and makes
            // the method return null.
            retriever.setDataSource(file.getPath());
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Song song = new Song();
            song.setPath(file.getPath());
            song.setDisplayName(name);
            // A missing title falls back to the name without its extension, for example
            // "track.flac" becomes "track".
            song.setTitle(TextUtils.isEmpty(title) ? (dot > 0 ? name.substring(0, dot) : name) : title);
            song.setArtist(TextUtils.isEmpty(artist) ? MediaStore.UNKNOWN_STRING : artist);
            song.setAlbum(TextUtils.isEmpty(album) ? MediaStore.UNKNOWN_STRING : album);
            // A non-numeric duration throws NumberFormatException, which is also caught and makes
            // the method return null.
            song.setDuration(TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration));
            song.setSize(file.length());
            song.setFolder(folderOf(file));
            return song;
        } catch (RuntimeException e) {
            LogUtils.e("fileToMusic: " + file, e);
            return null;
        } finally {
            // The retriever is released on every path, and any error from release is swallowed so
            // it cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static String folderOf(File file) {
        File parent = file.getParentFile();
        // A file with no parent, such as one at a root, gets an empty folder name.
        return parent == null ? "" : parent.getName();
    }

    public static Uri getMediaStoreAlbumCoverUri(long albumId) {
        return ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
    }

    /**
     * The list's cover: its album path, else the first song's album cover, else the default.
     */
    public static void displayImage(ImageView view, String albumPath, List<Song> songs) {
        // The album path is tried first, then the first song's media store cover, then the default
        // drawable.
        if (!TextUtils.isEmpty(albumPath)) {
            ImageLoaderManager.getImageLoader().loadImageEx(view.getContext(), albumPath, view, R.drawable.ic_play_list_default);
        } else if (songs != null && songs.size() > 0) {
            ImageLoaderManager.getImageLoader().loadImageEx(view.getContext(),
                    getMediaStoreAlbumCoverUri(songs.get(0).getAlbumId()).toString(), view, R.drawable.ic_play_list_default);
        } else {
            // With no album path and no songs, the default drawable is loaded directly.
            ImageLoaderManager.getImageLoader().loadImage(view.getContext(), R.drawable.ic_play_list_default, view);
        }
    }
}
