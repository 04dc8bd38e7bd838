/*
 * Implements SongAndHistoryDao over Room for song_and_history, which stores a song path and a
 * lastPlayDate number. The insert adapter and the shared clear-all statement are built once in the
 * constructor, and the history query is built on each call. Writes and the read each run inside a
 * transaction that commits only when setTransactionSuccessful is reached.
 */
package com.pelnotra.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnotra.bean.SongAndHistory;

import java.util.ArrayList;
import java.util.List;

public final class SongAndHistoryDao_Impl implements SongAndHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SongAndHistory> __insertionAdapterOfSongAndHistory;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SongAndHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongAndHistory = new EntityInsertionAdapter<SongAndHistory>(__db) {
      @Override
      public String createQuery() {
        // Inserting a row that clashes with a stored row on a unique key replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `song_and_history` (`songPath`,`lastPlayDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongAndHistory value) {
        // A null path is bound as SQL NULL, and lastPlayDate is bound as a primitive long.
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
        stmt.bindLong(2, value.getLastPlayDate());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every history row is removed.
        final String _query = "DELETE  FROM song_and_history";
        return _query;
      }
    };
  }

  @Override
  public void insertSongAndHistory(SongAndHistory songAndHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongAndHistory.insert(songAndHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so the shared
    // statement returns for reuse even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SongAndHistory> loadHistoryByPlayDate() {
    // This text must match the @Query on SongAndHistoryDao; rows with lastPlayDate 0 or below are
    // skipped, e.g. dates 0, 12 and 30 return 30 then 12, and no more than 100 rows come back.
    final String _sql = "SELECT * FROM song_and_history Where lastPlayDate>0 ORDER BY lastPlayDate DESC limit 0,100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name before the loop and throw if missing.
        final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
        final int _cursorIndexOfLastPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayDate");
        final List<SongAndHistory> _result = new ArrayList<SongAndHistory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SongAndHistory _item;
          final String _tmpSongPath;
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
          _item = new SongAndHistory();
          _item.setSongPath(_tmpSongPath);
          final long _tmpLastPlayDate;
          _tmpLastPlayDate = _cursor.getLong(_cursorIndexOfLastPlayDate);
          _item.setLastPlayDate(_tmpLastPlayDate);
          _result.add(_item);
        }
        // The read transaction is committed before returning; the cursor is closed and the query
        // released before the outer finally ends it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
