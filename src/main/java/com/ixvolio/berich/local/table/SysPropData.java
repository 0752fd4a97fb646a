package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A prop from GetSysData; deadline (seconds) and count are filled in for the user's bag only. */
@Entity
public class SysPropData {
    @PrimaryKey
    public int id;
    public int prop_id;
    public String prop_name;
    public String prop_image;
    public String prop_desc;
    @Ignore
    public long deadline;
    @Ignore
    public int count;
}
