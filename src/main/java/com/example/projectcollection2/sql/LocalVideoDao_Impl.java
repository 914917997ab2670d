/*
 * Implements LocalVideoDao against the `local_videos` table through a RoomDatabase. The
 * constructor builds three statement adapters once; each turns a LocalVideo into bound SQL for
 * insert, delete by id, or full-row update. Every write runs inside its own transaction, which
 * commits only if the adapter call returns without throwing. Reads build a one-off query and map
 * each cursor row back into a LocalVideo by column name. The cursor and statement are freed in
 * `finally`.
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
public final class LocalVideoDao_Impl implements LocalVideoDao {
  // Shared by every method: the adapters write through it and the read methods query it directly.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalVideo> __insertionAdapterOfLocalVideo;

  private final EntityDeletionOrUpdateAdapter<LocalVideo> __deletionAdapterOfLocalVideo;

  private final EntityDeletionOrUpdateAdapter<LocalVideo> __updateAdapterOfLocalVideo;

  public LocalVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalVideo = new EntityInsertionAdapter<LocalVideo>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite assigns the next rowid. For
        // example, a new LocalVideo with id 0 gets a fresh key, while one with id 7 is inserted as
        // 7 and aborts if 7 already exists.
        return "INSERT OR ABORT INTO `local_videos` (`id`,`title`,`timestamp`,`path`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalVideo value) {
        stmt.bindLong(1, value.id);
        // Null strings go through bindNull instead of bindString, so the column stores SQL NULL.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindLong(3, value.timestamp);
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
      }
    };
    this.__deletionAdapterOfLocalVideo = new EntityDeletionOrUpdateAdapter<LocalVideo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so title, timestamp and path of the passed object are ignored. An
        // id with no row deletes nothing.
        return "DELETE FROM `local_videos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalVideo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfLocalVideo = new EntityDeletionOrUpdateAdapter<LocalVideo>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including id. The WHERE clause uses the same id, so the row keeps
        // its key.
        return "UPDATE OR ABORT `local_videos` SET `id` = ?,`title` = ?,`timestamp` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalVideo value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        stmt.bindLong(3, value.timestamp);
        if (value.path == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.path);
        }
        // Parameter 5 feeds the WHERE clause. It is the object's current id, so the row updated is
        // the one whose key matches it.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public long insert(final LocalVideo video) {
    // Throws if called from inside a suspending transaction, before a blocking transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the auto-assigned key when id was 0. The
      // passed object's id field is not updated here.
      long _result = __insertionAdapterOfLocalVideo.insertAndReturnId(video);
      // Marked successful only after the insert returns. If it throws, endTransaction in `finally`
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalVideo video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows that handle returns is discarded, so a missing row goes
      // unreported.
      __deletionAdapterOfLocalVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocalVideo video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalVideo> getAll() {
    // A larger timestamp sorts first, so the newest entries lead the list.
    final String _sql = "SELECT * FROM local_videos ORDER BY timestamp DESC";
    // The statement is taken with zero bind arguments and must be released after use, which the
    // `finally` block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<LocalVideo> _result = new ArrayList<LocalVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        // The constructor takes no id, so the key is read and assigned after the object is built.
        final LocalVideo _item = new LocalVideo(_tmpTitle,_tmpTimestamp,_tmpPath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement returned
      // on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalVideo getById(final long id) {
    final String _sql = "SELECT * FROM local_videos WHERE id = ?";
    // One argument slot, filled by the id bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final LocalVideo _result;
      // Only the first row is read. With id as the key there is at most one match, and none yields
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result = new LocalVideo(_tmpTitle,_tmpTimestamp,_tmpPath);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
      } else {
        // Callers must handle null when no row has the requested id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
