package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "teaching")
public class TeachingEntity {
    /**
     * The seed callback copies ids from JSON. A null id gets a SQLite rowid.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String content1;
    private String content2;
    /**
     * Three separate text columns hold the three parts of an entry. The seed writes each one by
     * name.
     */
    private String content3;

    public TeachingEntity() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }
}
