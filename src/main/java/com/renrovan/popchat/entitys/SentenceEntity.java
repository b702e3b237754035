package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sentence")
public class SentenceEntity {
    /**
     * A null id on insert makes SQLite assign one, and the seed data may set ids explicitly.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String content;

    public SentenceEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
