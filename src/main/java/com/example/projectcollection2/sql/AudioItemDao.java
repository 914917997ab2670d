package com.example.projectcollection2.sql;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AudioItemDao {

    /**
     * Returns the new row id.
     */
    @Insert
    long insert(AudioItem video);

    @Delete
    void delete(AudioItem video);

    /**
     * Finds the row by id; an unknown id changes nothing.
     */
    @Update
    void update(AudioItem video);

    @Query("SELECT * FROM audio_items ORDER BY timestamp DESC")
    List<AudioItem> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM audio_items WHERE id = :id")
    AudioItem getById(long id);
}
