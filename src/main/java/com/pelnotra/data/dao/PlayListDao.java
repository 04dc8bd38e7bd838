package com.pelnotra.data.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Junction;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Relation;
import androidx.room.Transaction;

import com.pelnotra.bean.ListAndSong;
import com.pelnotra.bean.PlayList;
import com.pelnotra.bean.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for user playlists. A rename or delete carries over to the list's song links.
 */
@Dao
public abstract class PlayListDao {

    /**
     * A playlist row read with the songs linked to it.
     */
    public static class WithSongs extends PlayList {
        @Relation(parentColumn = "name", entityColumn = "path",
                associateBy = @Junction(value = ListAndSong.class, parentColumn = "listName", entityColumn = "songPath"))
        private List<Song> linkedSongs;

        public List<Song> getLinkedSongs() {
            return getSongs();
        }

        public void setLinkedSongs(List<Song> linkedSongs) {
            setSongs(linkedSongs);
        }
    }

    @Transaction
    @Query("SELECT * FROM play_list")
    abstract LiveData<List<WithSongs>> loadPlayListsWithSongs();

    /**
     * Every list with its songs, read again when a list, a link or a song changes.
     */
    public LiveData<List<PlayList>> loadPlayLists() {
        return Transformations.map(loadPlayListsWithSongs(), ArrayList::new);
    }

    @Query("SELECT * FROM play_list WHERE name = :name")
    public abstract PlayList loadPlayList(String name);

    /**
     * An existing list of the same name is kept, with its links.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract void insertPlayList(PlayList playList);

    @Query("UPDATE play_list SET name = :newName WHERE name = :oldName")
    public abstract void updatePlayList(String oldName, String newName);

    @Query("UPDATE play_list SET numOfSongs = :numOfSongs WHERE name = :name")
    public abstract void updatePlayList(int numOfSongs, String name);

    @Query("UPDATE play_list SET numOfSongs = :numOfSongs, albumPath = :albumPath WHERE name = :name")
    public abstract void updateListCover(int numOfSongs, String albumPath, String name);

    @Delete
    public abstract void delete(PlayList playList);
}
