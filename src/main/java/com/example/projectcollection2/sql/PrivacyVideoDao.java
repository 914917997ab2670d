/*
 * Room access for `privacy_videos`: insert returns the new row id, delete and update match by
 * primary key, getAll lists newest timestamp first, and getById gives one row or null.
 */
package com.example.projectcollection2.sql;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 任何類別，當他被宣告是 Dao, 就不是資料類別, 而能存取資料庫了
 * */
@Dao
public interface PrivacyVideoDao {

    @Insert
    long insert(PrivacyVideo privacyVideo);

    @Delete
    void delete(PrivacyVideo privacyVideo);

    @Update
    void update(PrivacyVideo privacyVideo);

    @Query("SELECT * FROM privacy_videos ORDER BY timestamp DESC")
    List<PrivacyVideo> getAll();

    @Query("SELECT * FROM privacy_videos WHERE id = :id")
    PrivacyVideo getById(long id);
}
