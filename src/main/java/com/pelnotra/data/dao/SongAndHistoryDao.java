/*
 * Declares Room access to the song_and_history table: a replace-on-conflict insert, a
 * recent-history read and a clear-all delete.
 */
package com.pelnotra.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.pelnotra.bean.SongAndHistory;

import java.util.List;

@Dao
public interface SongAndHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSongAndHistory(SongAndHistory songAndHistory);

    /**
     * Keeps rows with lastPlayDate above 0, newest first, at most 100 starting at offset 0.
     */
    @Query("SELECT * FROM song_and_history Where lastPlayDate>0 ORDER BY lastPlayDate DESC limit 0,100")
    @Transaction
    List<SongAndHistory> loadHistoryByPlayDate();


    @Query("DELETE  FROM song_and_history")
    void delete();
}
