/*
 * Supplies the concrete schema and DAOs for DataBase. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates or drops the three tables and records IDENTITY_HASH in room_master_table.
 * onOpen keeps the opened database and starts the invalidation tracker over the same three tables.
 * Each DAO is created lazily, once, on first request.
 */
package com.example.projectcollection2.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
  // both the identity hash and the legacy hash.
  private static final String IDENTITY_HASH = "5c1f1d3a0e6b4b0c9d2f7a8e6b1c2d3e";

  private volatile LocalVideoDao _localVideoDao;

  private volatile PrivacyVideoDao _privacyVideoDao;

  private volatile AudioItemDao _audioItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, the same as DataBase's @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All three tables share one shape: nullable title and path, a NOT NULL timestamp and an
        // AUTOINCREMENT id, matching AudioItem and LocalVideo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_videos` (`title` TEXT, `timestamp` INTEGER NOT NULL, `path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `privacy_videos` (`title` TEXT, `timestamp` INTEGER NOT NULL, `path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_items` (`title` TEXT, `timestamp` INTEGER NOT NULL, `path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so running table creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `local_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `privacy_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_items`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database in the base class before the invalidation tracker is set up on
        // it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views; only the three table names are watched
    // for changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "local_videos", "privacy_videos", "audio_items");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread. The three DELETEs then run in one transaction, so either
    // all tables are emptied or, if one fails, none are.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_videos`");
      _db.execSQL("DELETE FROM `privacy_videos`");
      _db.execSQL("DELETE FROM `audio_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public LocalVideoDao localVideoDao() {
    // Checked twice under this object's lock. The volatile field makes the single DAO instance
    // visible to every thread.
    if (_localVideoDao == null) {
      synchronized (this) {
        if (_localVideoDao == null) _localVideoDao = new LocalVideoDao_Impl(this);
      }
    }
    return _localVideoDao;
  }

  @Override
  public PrivacyVideoDao privacyVideoDao() {
    if (_privacyVideoDao == null) {
      synchronized (this) {
        if (_privacyVideoDao == null) _privacyVideoDao = new PrivacyVideoDao_Impl(this);
      }
    }
    return _privacyVideoDao;
  }

  @Override
  public AudioItemDao audioItemDao() {
    if (_audioItemDao == null) {
      synchronized (this) {
        if (_audioItemDao == null) _audioItemDao = new AudioItemDao_Impl(this);
      }
    }
    return _audioItemDao;
  }
}
