/*
 * Room data access for the local_videos table. insert returns the new row id, getAll lists rows
 * with the newest timestamp first, and getById looks up a single row.
 */
package com.example.projectcollection2.sql;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface LocalVideoDao {

    /**
     * Returns the new row id.
     */
    @Insert
    long insert(LocalVideo video);

    /**
     * Room matches the row to delete by the entity's primary key, so only the id of the passed
     * object matters.
     */
    @Delete
    void delete(LocalVideo video);

    /**
     * Finds the row by id; an unknown id changes nothing.
     */
    @Update
    void update(LocalVideo video);

    @Query("SELECT * FROM local_videos ORDER BY timestamp DESC")
    List<LocalVideo> getAll();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM local_videos WHERE id = :id")
    LocalVideo getById(long id);
}
