/*
 * Reads, clears and bulk-inserts price rows. A row whose msgType and price pair already exists is
 * replaced, so rows missing from a new list remain until deleteAll.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.MessagePriceData;

import java.util.List;

@Dao
public interface MessagePriceDataDao {
    @Query("SELECT * FROM MessagePriceData")
    List<MessagePriceData> getAll();

    @Query("DELETE FROM MessagePriceData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MessagePriceData> list);
}
