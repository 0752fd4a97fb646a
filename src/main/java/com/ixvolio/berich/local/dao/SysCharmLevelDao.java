/*
 * Reads, clears and bulk-inserts charm level rows. An inserted row replaces the one with the same
 * level, and levels absent from the new list survive until deleteAll.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.SysCharmLevelData;

import java.util.List;

@Dao
public interface SysCharmLevelDao {
    @Query("SELECT * FROM SysCharmLevelData")
    List<SysCharmLevelData> getAll();

    @Query("DELETE FROM SysCharmLevelData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SysCharmLevelData> list);
}
