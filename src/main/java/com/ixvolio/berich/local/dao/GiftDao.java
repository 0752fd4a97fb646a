/*
 * Reads, clears and bulk-inserts gift tab rows. An insert replaces any row with the same id, so
 * only deleteAll removes tabs that are missing from a new list.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.SysGiftData;

import java.util.List;

@Dao
public interface GiftDao {
    @Query("SELECT * FROM SysGiftData")
    List<SysGiftData> getAll();

    @Query("DELETE FROM SysGiftData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SysGiftData> list);
}
