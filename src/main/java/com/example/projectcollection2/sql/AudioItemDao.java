/*
 * Room access for audio_items: insert one row, delete a row by its primary key, and list all rows
 * with the newest first.
 */
package com.example.projectcollection2.sql;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AudioItemDao {

    /**
     * Returns the new row id.
     */
    @Insert
    long insert(AudioItem audioItem);

    @Delete
    void delete(AudioItem audioItem);

    @Query("SELECT * FROM audio_items ORDER BY timestamp DESC")
    List<AudioItem> getAll();
}
