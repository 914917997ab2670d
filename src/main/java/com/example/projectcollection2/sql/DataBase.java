/*
 * Room database over three tables, each with its own DAO accessor. INITIAL returns the one shared
 * instance.
 */
package com.example.projectcollection2.sql;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.projectcollection2.App;

/**
 * The app's database: imported local videos, private videos and audio files.
 */
@Database(entities = {LocalVideo.class, PrivacyVideo.class, AudioItem.class}, version = 1, exportSchema = false)
public abstract class DataBase extends RoomDatabase {
    private static volatile DataBase instance;

    public abstract LocalVideoDao localVideoDao();

    public abstract PrivacyVideoDao privacyVideoDao();

    public abstract AudioItemDao audioItemDao();

    // Double-checked locking. The volatile instance lets later calls skip the lock, and the second
    // null check stops two threads that both saw null from building two databases.
    public static DataBase INITIAL() {
        if (instance == null) {
            synchronized (DataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.app, DataBase.class, "project_collection.db").build();
                }
            }
        }
        return instance;
    }
}
