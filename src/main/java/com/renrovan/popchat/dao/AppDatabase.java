/*
 * Declares the Room database holding five tables: emoticons, avatars, wallpapers, teaching texts
 * and sentences. Each abstract accessor returns the DAO for one table, and Room generates the
 * bodies.
 */
package com.renrovan.popchat.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;

/**
 * Changing any entity's columns needs a higher version and a migration, or Room refuses to open
 * the existing file.
 */
@Database(entities = {EmoticonBean.class, HeadImageEntity.class, WallpaperEntity.class,
        TeachingEntity.class, SentenceEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EmoticonDao emoticonDao();

    public abstract SentenceDao sentenceDao();

    public abstract TeachingDao teachingDao();

    public abstract HeadImageDao headImageDao();

    public abstract WallpaperDao wallpaperDao();
}
