/*
 * Inserts a batch of wallpaper rows and reads back the whole wallpaper table.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renrovan.popchat.entitys.WallpaperEntity;

import java.util.List;

@Dao
public interface WallpaperDao {
    /**
     * A row with a null id gets an id assigned by SQLite.
     */
    @Insert
    void insert(List<WallpaperEntity> list);

    @Query("SELECT * FROM wallpaper")
    List<WallpaperEntity> getAll();
}
