/*
 * Reads, clears and bulk-inserts prop rows keyed by id. Deadline and count are not stored, so rows
 * read back carry zero for both.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.SysPropData;

import java.util.List;

@Dao
public interface SysPropDao {
    @Query("SELECT * FROM SysPropData")
    List<SysPropData> getAll();

    @Query("DELETE FROM SysPropData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SysPropData> list);
}
