/*
 * Reads emoticon rows: a random sample, the first n rows, the rows of one type, and the list of
 * distinct types.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.renrovan.popchat.entitys.EmoticonBean;

import java.util.List;

@Dao
public interface EmoticonDao {
    /**
     * Returns n random rows. In SQLite a negative n means no limit.
     */
    @Query("SELECT * FROM emoticon ORDER BY RANDOM() LIMIT :n")
    List<EmoticonBean> getEmoticonList(int n);

    @Query("SELECT * FROM emoticon LIMIT :n")
    List<EmoticonBean> queryLimit(int n);

    @Query("SELECT * FROM emoticon WHERE type = :type")
    List<EmoticonBean> queryByType(String type);

    /**
     * Orders the types by first appearance. For example, type B at id 1 and type A at ids 3 and 7
     * give B, then A.
     */
    @Query("SELECT type FROM emoticon GROUP BY type ORDER BY MIN(id)")
    List<String> queryTypes();
}
