/*
 * Runs AudioItemDao's three calls against the RoomDatabase given at construction. Inserts and
 * deletes go through two prepared adapters that bind an AudioItem's fields into SQL, and each call
 * runs in its own transaction. getAll runs its SELECT through a pooled query and builds AudioItem
 * objects from the cursor. Every call first asserts that it is not inside a suspending
 * transaction.
 */
package com.example.projectcollection2.sql;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioItemDao_Impl implements AudioItemDao {
  private final RoomDatabase __db;

  // Binds columns by position 1 to 4 in the order id, title, timestamp, path.
  private final EntityInsertionAdapter<AudioItem> __insertionAdapterOfAudioItem;

  // Used only for delete, and binds only the id.
  private final EntityDeletionOrUpdateAdapter<AudioItem> __deletionAdapterOfAudioItem;

  public AudioItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioItem = new EntityInsertionAdapter<AudioItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, letting SQLite assign the next row id. A nonzero id
        // is stored as is, and a clash with an existing row aborts with an exception.
        return "INSERT OR ABORT INTO `audio_items` (`id`,`title`,`timestamp`,`path`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioItem value) {
        stmt.bindLong(1, value.id);
        // A null title or path is stored as SQL NULL, which the schema allows for these two TEXT
        // columns.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        // timestamp is a primitive long, so it is always bound, matching its NOT NULL column.
        stmt.bindLong(3, value.timestamp);
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
      }
    };
    this.__deletionAdapterOfAudioItem = new EntityDeletionOrUpdateAdapter<AudioItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are removed by id alone; title, timestamp and path are ignored.
        return "DELETE FROM `audio_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioItem value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public long insert(final AudioItem audioItem) {
    __db.assertNotSuspendingTransaction();
    // Each write runs in its own transaction. endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // The returned value is the new row's id. For an item with id 0 it is the id SQLite
      // assigned.
      long _result = __insertionAdapterOfAudioItem.insertAndReturnId(audioItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AudioItem audioItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An item whose id matches no row deletes nothing and does not throw.
      __deletionAdapterOfAudioItem.handle(audioItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AudioItem> getAll() {
    final String _sql = "SELECT * FROM audio_items ORDER BY timestamp DESC";
    // The query has no ? placeholders, hence 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column positions are looked up by name since the query uses SELECT *; an absent column
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // An empty table yields an empty list rather than null. Rows come newest timestamp first,
      // and equal timestamps have no fixed order.
      final List<AudioItem> _result = new ArrayList<AudioItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        // A row with a NULL title or path yields an item with that field null.
        final AudioItem _item = new AudioItem(_tmpTitle,_tmpTimestamp,_tmpPath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // id is not a constructor argument, so it is filled in after construction.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
