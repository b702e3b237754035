/*
 * Reads every row of the teaching table, in no specified order.
 */
package com.renrovan.popchat.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.List;

@Dao
public interface TeachingDao {
    @Query("SELECT * FROM teaching")
    List<TeachingEntity> queryAll();
}
