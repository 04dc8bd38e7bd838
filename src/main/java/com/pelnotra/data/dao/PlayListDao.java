package com.pelnotra.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelnotra.bean.PlayList;

import java.util.List;

/**
 * DAO for user playlists. A rename or delete carries over to the list's song links.
 */
@Dao
public interface PlayListDao {

    @Query("SELECT * FROM play_list")
    LiveData<List<PlayList>> loadPlayLists();

    @Query("SELECT * FROM play_list WHERE name = :name")
    PlayList loadPlayList(String name);

    /**
     * An existing list of the same name is kept, with its links.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPlayList(PlayList playList);

    @Query("UPDATE play_list SET name = :newName WHERE name = :oldName")
    void updatePlayList(String oldName, String newName);

    @Query("UPDATE play_list SET numOfSongs = :numOfSongs WHERE name = :name")
    void updatePlayList(int numOfSongs, String name);

    @Query("UPDATE play_list SET numOfSongs = :numOfSongs, albumPath = :albumPath WHERE name = :name")
    void updateListCover(int numOfSongs, String albumPath, String name);

    @Delete
    void delete(PlayList playList);
}
