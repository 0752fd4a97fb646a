package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A row of the user's bag from /v1/user/bag. */
@Entity
public class UserBagData {
    @PrimaryKey(autoGenerate = true)
    public int id;
}
