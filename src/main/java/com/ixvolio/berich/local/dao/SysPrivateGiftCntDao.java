/*
 * Reads, clears and bulk-inserts selectable gift counts. The count itself is the key, so a
 * duplicate count in one list leaves one row, and isSelect always reads back false.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.SysPrivateGiftCnt;

import java.util.List;

@Dao
public interface SysPrivateGiftCntDao {
    @Query("SELECT * FROM SysPrivateGiftCnt")
    List<SysPrivateGiftCnt> getAll();

    @Query("DELETE FROM SysPrivateGiftCnt")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SysPrivateGiftCnt> list);
}
