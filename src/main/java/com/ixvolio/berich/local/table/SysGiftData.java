/*
 * Stores each gift tab as one row, with its gift list kept in a single text column through the
 * nested converter.
 */
package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** A gift tab from GetSysData: id is the tab's position, show == 1 makes it visible. */
@Entity
@TypeConverters(SysGiftData.ItemListConverter.class)
public class SysGiftData {
    @PrimaryKey
    public int id;
    public String label;
    public int show;
    public List<SysGiftDataItemListBean> item_list;

    /**
     * Room builds rows with this constructor; the other one is marked ignored so Room does not see
     * two candidates.
     */
    public SysGiftData() {
    }

    @Ignore
    public SysGiftData(int id, String label, int show, List<SysGiftDataItemListBean> item_list) {
        this.id = id;
        this.label = label;
        this.show = show;
        this.item_list = item_list;
    }

    /** item_list is stored as its JSON text. */
    public static class ItemListConverter {
        @TypeConverter
        public static String toJson(List<SysGiftDataItemListBean> list) {
            return new Gson().toJson(list);
        }

        @TypeConverter
        public static List<SysGiftDataItemListBean> fromJson(String json) {
            // The TypeToken keeps the element type, which erasure would otherwise drop; a stored
            // "null" text reads back as a null list.
            return new Gson().fromJson(json, new TypeToken<List<SysGiftDataItemListBean>>() {}.getType());
        }
    }
}
