/*
 * A Room DAO that marks, unmarks, checks and lists favourite songs by path.
 */
package com.pelnotra.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.pelnotra.bean.SongAndFavorite;

import java.util.List;

/**
 * DAO for favourite songs.
 */
@Dao
public interface SongAndFavoriteDao {

    /**
     * With REPLACE, marking an existing favourite again overwrites its row, so createdDate takes
     * the new value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(SongAndFavorite favorite);

    @Query("DELETE  FROM song_and_favorite Where songPath =:songPath")
    void delete(String songPath);

    @Query("DELETE  FROM song_and_favorite Where songPath IN(:songPath)")
    void delete(List<String> songPath);

    /**
     * Returns 0 or 1, because songPath is the key, so callers can treat it as a flag.
     */
    @Query("SELECT count(*) from song_and_favorite where songPath=:path")
    int loadFavorite(String path);

    /**
     * Lists favourites with the newest first.
     */
    @Query("SELECT * from song_and_favorite ORDER BY createdDate DESC")
    @Transaction
    List<SongAndFavorite> loadFavorites();
}
