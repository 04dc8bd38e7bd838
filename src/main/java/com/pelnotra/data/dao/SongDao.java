/*
 * Declares Room queries over the song table by path, folder, album, artist or a search pattern,
 * plus inserts, deletes and column updates. Methods returning LiveData let Room run the query in
 * the background and deliver new results when the song table changes; the List methods run on the
 * calling thread.
 */
package com.pelnotra.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.pelnotra.bean.Song;

import java.util.List;

@Dao
public interface SongDao {

    @Query("SELECT * from song")
    @Transaction
    LiveData<List<Song>> loadSongs();

    @Query("SELECT * FROM song Where lastPlayDate>0 ORDER BY lastPlayDate DESC limit 0,100")
    @Transaction
    LiveData<List<Song>> loadSongsByPlayDate();


    /**
     * Room expands :paths into one placeholder per list element.
     */
    @Query("SELECT * FROM song Where path IN(:paths)")
    @Transaction
    List<Song> loadSongsByPath(List<String> paths);

    @Query("SELECT * FROM song Where folder=:folder")
    @Transaction
    LiveData<List<Song>> loadSongsByFolderData(String folder);

    @Query("SELECT * FROM song Where album=:album")
    @Transaction
    LiveData<List<Song>> loadSongsByAlbumData(String album);

    @Query("SELECT * FROM song Where artist=:artist")
    @Transaction
    LiveData<List<Song>> loadSongsByArtistData(String artist);

    /**
     * The same value is tested against album, displayName and artist; LIKE matches it whole unless
     * the caller puts % or _ wildcards in it.
     */
    @Query("SELECT * FROM song Where album like :search OR displayName like:search OR artist like:search")
    @Transaction
    LiveData<List<Song>> loadSongsBySearch(String search);

    /**
     * Changes only rows whose path equals the argument; nothing changes when none match.
     */
    @Query("UPDATE song SET lastPlayDate = :lastPlayDate WHERE path = :path")
    void updateSong(long lastPlayDate, String path);

    @Query("UPDATE song SET lyricsPath = :lyricsPath WHERE path = :path")
    void updateLyricsPath(String path, String lyricsPath);

    @Query("SELECT * FROM song Where folder=:folder")
    @Transaction
    List<Song> loadSongsByFolder(String folder);

    @Query("SELECT * FROM song Where album=:album")
    @Transaction
    List<Song> loadSongsByAlbum(String album);

    @Query("SELECT * FROM song Where artist=:artist")
    @Transaction
    List<Song> loadSongsByArtist(String artist);

    /**
     * DISTINCT returns each folder value once.
     */
    @Query("SELECT DISTINCT folder FROM song ")
    @Transaction
    List<String> loadSongsFolder();

    @Query("SELECT DISTINCT album FROM song ")
    @Transaction
    List<String> loadSongsAlbum();

    @Query("SELECT DISTINCT artist FROM song ")
    @Transaction
    List<String> loadSongsArtist();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSong(Song song);

    /**
     * Removes the row whose primary key matches the given song.
     */
    @Delete
    void delete(Song song);


    /**
     * Unlike insertSong, a song in the list that clashes on a unique key is skipped and the stored
     * row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertSongs(List<Song> songList);

    @Delete()
    void delete(List<Song> songList);

}
