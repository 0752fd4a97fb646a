package com.ixvolio.berich.local.table;

import androidx.room.Entity;

/** A price option; msgType is 1 text, 2 voice, 3 video; need_level is the charm level it needs. */
@Entity(primaryKeys = {"msgType", "price"})
public class MessagePriceData {
    public int price;
    public int need_level;
    public int msgType;
}
