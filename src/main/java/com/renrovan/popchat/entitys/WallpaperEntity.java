/*
 * Room entity for the wallpaper table, one row per image URL with its classes string; Room builds
 * it through the no-argument constructor and reaches the private fields through their getters and
 * setters.
 */
package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "wallpaper")
public class WallpaperEntity {
    /**
     * Boxed, so a new row can leave the id null, which Room treats as not set and replaces with a
     * generated key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String url;
    private String classes;

    public WallpaperEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }
}
