/*
 * Maps the emoticon table: an id, an image url and a type string used to group rows.
 */
package com.renrovan.popchat.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "emoticon")
public class EmoticonBean {
    /**
     * A boxed Integer lets null mean "not yet stored", so Room or the seed insert lets SQLite
     * assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;
    private String url;
    /**
     * Rows that share this value form one group in ThreeMainFragment.
     */
    private String type;

    public EmoticonBean() {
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
