package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "head_image")
public class HeadImageEntity {
    /**
     * A null id on insert lets SQLite assign the next rowid, so new rows need no id.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String imgUrl;

    public HeadImageEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
