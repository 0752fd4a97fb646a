package com.ixvolio.berich.local.table;

import androidx.room.Entity;
import app.common.UserInfoStore;
import com.contrarywind.interfaces.IPickerViewData;

/** A price option; msgType is 1 text, 2 voice, 3 video; need_level is the charm level it needs. */
@Entity(primaryKeys = {"msgType", "price"})
public class MessagePriceData implements IPickerViewData {
    public int price;
    public int need_level;
    public int msgType;

    /** The price in the picker, in yuan. */
    @Override
    public String getPickerViewText() {
        return UserInfoStore.INSTANCE.formatFenAsYuanTrimmed(price);
    }
}
