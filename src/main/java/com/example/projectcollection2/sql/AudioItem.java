package com.example.projectcollection2.sql;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "audio_items")
public class AudioItem {
    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "timestamp")
    public long timestamp;

    @ColumnInfo(name = "path")
    public String path;

    /**
     * 0 means not yet stored; insert then lets SQLite pick the id and returns it.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    /**
     * The constructor takes no id, so a new object starts unsaved.
     */
    public AudioItem(String title, long timestamp, String path) {
        this.title = title;
        this.timestamp = timestamp;
        this.path = path;
    }
}
