package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** An intimacy level from GetSysData; curLevel, isCurrentLevel and isNextLevel are set by the list. */
@Entity
public class SysFavorsData implements MultiItemEntity {
    @PrimaryKey
    public int level;
    public int min_value;
    public String image;
    public String content_image;
    public String content1;
    @Ignore
    public int curLevel;
    @Ignore
    public boolean isCurrentLevel;
    @Ignore
    public boolean isNextLevel;

    @Override
    public int getItemType() {
        return 46;
    }
}
