/*
 * Builds one Room database per application context, seeded from a bundled JSON asset, and hands
 * out its DAOs. The seed callback runs only when the database file is first created. It reads
 * emoticon, teaching and sentence rows and writes them with raw inserts. Later launches read
 * whatever rows that first run stored.
 */
package com.renrovan.popchat.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context context;
    /**
     * Built once in the constructor and shared by every DAO getter.
     */
    private final AppDatabase db;

    private DatabaseManager(Context context) {
        this.context = context;
        // Main-thread queries are allowed, so callers such as the fragments query the database
        // synchronously while they build their views.
        db = Room.databaseBuilder(context, AppDatabase.class, "popchat.db")
                .allowMainThreadQueries()
                .addCallback(new SeedCallback(context))
                .build();
    }

    /**
     * One database per application object.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        // Keying on the application context keeps an activity from being held, and one process
        // shares one database.
        Context app = context.getApplicationContext();
        // A different application context replaces the cached manager. The same context, as in the
        // normal case, returns the existing instance.
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public EmoticonDao getEmoticonDao() {
        return db.emoticonDao();
    }

    public SentenceDao getSentenceDao() {
        return db.sentenceDao();
    }

    public TeachingDao getTeachingDao() {
        return db.teachingDao();
    }

    public HeadImageDao getHeadImageDao() {
        return db.headImageDao();
    }

    public WallpaperDao getWallpaperDao() {
        return db.wallpaperDao();
    }

    /**
     * Gson fills these fields from the top-level keys emoticon, teaching and sentence. A missing
     * key leaves its list null.
     */
    private static class SeedData {
        List<EmoticonBean> emoticon;
        List<TeachingEntity> teaching;
        List<SentenceEntity> sentence;
    }

    private static class SeedCallback extends RoomDatabase.Callback {
        private final Context context;

        SeedCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            SeedData data;
            try (Reader reader = new InputStreamReader(context.getAssets().open("popchat_data.json"), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, SeedData.class);
            } catch (IOException e) {
                // An unreadable asset aborts database creation rather than leaving the tables
                // empty.
                throw new IllegalStateException("popchat_data.json unreadable", e);
            }
            // Gson returns null for an empty document, and the tables then stay empty.
            if (data == null) {
                return;
            }
            if (data.emoticon != null) {
                for (EmoticonBean e : data.emoticon) {
                    ContentValues cv = new ContentValues();
                    // Ids are copied from the JSON, so seeded rows keep their given ids. A null id
                    // lets SQLite assign the next rowid.
                    cv.put("id", e.getId());
                    cv.put("url", e.getUrl());
                    cv.put("type", e.getType());
                    // CONFLICT_REPLACE means a duplicate id in the JSON overwrites the earlier row
                    // instead of failing the insert.
                    db.insert("emoticon", SQLiteDatabase.CONFLICT_REPLACE, cv);
                }
            }
            if (data.teaching != null) {
                for (TeachingEntity t : data.teaching) {
                    ContentValues cv = new ContentValues();
                    cv.put("id", t.getId());
                    cv.put("content1", t.getContent1());
                    cv.put("content2", t.getContent2());
                    cv.put("content3", t.getContent3());
                    db.insert("teaching", SQLiteDatabase.CONFLICT_REPLACE, cv);
                }
            }
            if (data.sentence != null) {
                for (SentenceEntity s : data.sentence) {
                    ContentValues cv = new ContentValues();
                    cv.put("id", s.getId());
                    cv.put("content", s.getContent());
                    db.insert("sentence", SQLiteDatabase.CONFLICT_REPLACE, cv);
                }
            }
        }
    }
}
