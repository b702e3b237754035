/*
 * Inserts a batch of avatar rows and reads back the whole head_image table.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renrovan.popchat.entitys.HeadImageEntity;

import java.util.List;

@Dao
public interface HeadImageDao {
    /**
     * A row with a null id gets an id assigned by SQLite.
     */
    @Insert
    void insert(List<HeadImageEntity> list);

    @Query("SELECT * FROM head_image")
    List<HeadImageEntity> getAll();
}
