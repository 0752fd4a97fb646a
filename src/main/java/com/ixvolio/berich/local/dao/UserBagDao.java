/*
 * Reads, clears and bulk-inserts bag rows. The id is generated, so an item inserted with id 0
 * always gets a new row, and repeated inserts pile up unless deleteAll runs first.
 */
package com.ixvolio.berich.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixvolio.berich.local.table.UserBagData;

import java.util.List;

@Dao
public interface UserBagDao {
    @Query("SELECT * FROM UserBagData")
    List<UserBagData> getAll();

    @Query("DELETE FROM UserBagData")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<UserBagData> list);
}
