/*
 * Reads every row of the sentence table, in no specified order.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.List;

@Dao
public interface SentenceDao {
    @Query("SELECT * FROM sentence")
    List<SentenceEntity> queryAll();
}
