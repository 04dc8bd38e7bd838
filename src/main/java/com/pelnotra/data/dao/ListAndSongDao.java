/*
 * A Room DAO over list_and_song. It offers inserts that replace an existing pair, and reads by
 * list name in sortIndex order, either observed through LiveData or read once. It also joins a
 * list's links to their song rows, and deletes by one path, by several paths, or by paths within
 * one list.
 */
package com.pelnotra.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.Song;

import java.util.List;

/**
 * DAO for the songs of user playlists.
 */
@Dao
public interface ListAndSongDao {

    /**
     * With REPLACE, adding a song already in the list overwrites that row, and its sortIndex takes
     * the new object's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPlayList(ListAndSong listAndSong);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPlayLists(List<ListAndSong> listAndSongs);

    /**
     * Counts link rows for the list.
     */
    @Query("SELECT count(*) FROM list_and_song WHERE listName = :listName")
    int loadPlayListCount(String listName);

    /**
     * The LiveData re-runs the query whenever list_and_song changes.
     */
    @Query("SELECT * FROM list_and_song WHERE listName = :listName ORDER BY sortIndex")
    LiveData<List<ListAndSong>> loadPlayLists(String listName);

    @Query("SELECT * FROM list_and_song WHERE listName = :listName ORDER BY sortIndex")
    List<ListAndSong> getSongsOfList(String listName);

    /**
     * The list's songs in the list's own order.
     */
    @Query("SELECT song.* FROM list_and_song INNER JOIN song ON song.path = songPath WHERE listName = :listName ORDER BY sortIndex")
    List<Song> loadListSongs(String listName);

    /**
     * Changes nothing when the pair does not exist.
     */
    @Query("UPDATE list_and_song SET sortIndex = :sortIndex WHERE listName = :listName AND songPath = :songPath")
    void updateSortIndex(String listName, String songPath, int sortIndex);

    /**
     * One link of the song, or null when it is in no list.
     */
    @Query("SELECT * FROM list_and_song WHERE songPath = :songPath LIMIT 1")
    ListAndSong loadPlayList(String songPath);

    /**
     * Removes the song from every list at once, without touching any list's numOfSongs.
     */
    @Query("DELETE FROM list_and_song WHERE songPath = :songPath")
    void delete(String songPath);

    @Query("DELETE FROM list_and_song WHERE songPath IN(:songPaths)")
    void delete(List<String> songPaths);

    /**
     * AppDatabase.deleteFromPlayLists calls this with one path per call, after lowering that
     * list's count.
     */
    @Query("DELETE FROM list_and_song WHERE listName = :listName AND songPath IN(:songPaths)")
    void delete(String listName, List<String> songPaths);
}
