package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A level whose range runs from min_value to max_value, both inclusive; image is the male badge. */
@Entity
public class SysWealthLevelData {
    @PrimaryKey
    public int level;
    public int min_value;
    public int max_value;
    public String image;
    public String female_image;
}
