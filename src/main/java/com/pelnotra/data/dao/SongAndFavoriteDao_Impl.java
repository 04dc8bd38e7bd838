/*
 * Implements SongAndFavoriteDao over Room for the song_and_favorite table, which pairs a song path
 * with a createdDate number. The constructor builds a reusable insert adapter and a shared
 * single-path delete statement against the given RoomDatabase; the other queries are built on each
 * call. Every write runs inside a transaction that commits only if setTransactionSuccessful is
 * reached, so an exception rolls it back. Each method first asserts it is not being called from
 * within a suspending transaction.
 */
package com.pelnotra.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnotra.bean.SongAndFavorite;

import java.util.ArrayList;
import java.util.List;

public final class SongAndFavoriteDao_Impl implements SongAndFavoriteDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds each entity into it, so a favorite
   * that clashes with a stored row on a unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<SongAndFavorite> __insertionAdapterOfSongAndFavorite;

  /**
   * Shared statement for deleting one path; every acquire must be paired with a release so later
   * calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SongAndFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongAndFavorite = new EntityInsertionAdapter<SongAndFavorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `song_and_favorite` (`songPath`,`createdDate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongAndFavorite value) {
        // A null song path is bound as SQL NULL, because bindString does not accept null;
        // createdDate is a primitive long and is bound directly.
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
        stmt.bindLong(2, value.getCreatedDate());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM song_and_favorite Where songPath =?";
        return _query;
      }
    };
  }

  @Override
  public void insertFavorite(SongAndFavorite favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongAndFavorite.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String songPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null path makes the WHERE clause compare songPath = NULL, which SQL never treats as true,
    // so no row is deleted.
    if (songPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(List<String> songPath) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per element, e.g. three paths give "IN(?,?,?)" bound at
    // indexes 1 to 3; the statement is compiled on each call because its text depends on the list
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM song_and_favorite Where songPath IN(");
    final int _inputSize = songPath.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : songPath) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int loadFavorite(String path) {
    // count(*) yields one row, so the first column supplies the result; the 0 fallback covers a
    // cursor with no row, and a null path compares with = NULL and counts 0.
    final String _sql = "SELECT count(*) from song_and_favorite where songPath=?";
    // Takes a pooled query object sized for one bound argument; release in finally returns it to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SongAndFavorite> loadFavorites() {
    // Returns all favorites with the largest createdDate first; e.g. rows dated 5, 9 and 7 come
    // back as 9, 7, 5.
    final String _sql = "SELECT * from song_and_favorite ORDER BY createdDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indexes are looked up by name once, before the loop; a missing column throws
        // rather than reading the wrong one.
        final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
        // Capacity comes from the row count; each row becomes a new SongAndFavorite filled through
        // its setters.
        final List<SongAndFavorite> _result = new ArrayList<SongAndFavorite>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final SongAndFavorite _item;
          final String _tmpSongPath;
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
          _item = new SongAndFavorite();
          _item.setSongPath(_tmpSongPath);
          final long _tmpCreatedDate;
          _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
          _item.setCreatedDate(_tmpCreatedDate);
          _result.add(_item);
        }
        // The read runs in a transaction so all rows come from one state; it is marked successful
        // before returning, and the outer finally ends it after the cursor closes.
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
