package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A gift count the sender can pick; isSelect is the list's selection. */
@Entity
public class SysPrivateGiftCnt implements MultiItemEntity {
    @PrimaryKey
    public int cnt;
    @Ignore
    public boolean isSelect;

    @Override
    public int getItemType() {
        return 41;
    }
}
