/*
 * Reads, clears and bulk-inserts wealth level rows. An inserted row replaces the one with the same
 * level, and levels absent from the new list survive until deleteAll.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.SysWealthLevelData;

import java.util.List;

@Dao
public interface SysWealthLevelDao {
    @Query("SELECT * FROM SysWealthLevelData")
    List<SysWealthLevelData> getAll();

    @Query("DELETE FROM SysWealthLevelData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SysWealthLevelData> list);
}
