/*
 * Reads, clears and bulk-inserts intimacy level rows keyed by level. Only the stored columns
 * round-trip, so the ignored list-state fields come back at their defaults.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.SysFavorsData;

import java.util.List;

@Dao
public interface SysFavorsDao {
    @Query("SELECT * FROM SysFavorsData")
    List<SysFavorsData> getAll();

    @Query("DELETE FROM SysFavorsData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SysFavorsData> list);
}
