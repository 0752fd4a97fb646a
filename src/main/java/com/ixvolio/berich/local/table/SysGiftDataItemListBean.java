package com.ixvolio.berich.local.table;

/**
 * One gift of a SysGiftData tab. type 0 is bought with coins (woman_coins for women), 1 can't be
 * given. bagGift marks a gift from the user's bag, with count left and deadline in seconds.
 */
public class SysGiftDataItemListBean {
    public int gift_id;
    public String gift_name;
    public int coins;
    public String gift_url;
    public String effect_url;
    public int type;
    public int count;
    public String desc;
    public int woman_coins;
    public String item_desc_woman;
    public String item_desc_man;
    public boolean bagGift;
    public long deadline;

    public SysGiftDataItemListBean() {
    }

    public SysGiftDataItemListBean(int gift_id, String gift_name, int coins, String gift_url, String effect_url,
            int type, int count, String desc, int woman_coins, String item_desc_woman, String item_desc_man,
            boolean bagGift, long deadline) {
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.coins = coins;
        this.gift_url = gift_url;
        this.effect_url = effect_url;
        this.type = type;
        this.count = count;
        this.desc = desc;
        this.woman_coins = woman_coins;
        this.item_desc_woman = item_desc_woman;
        this.item_desc_man = item_desc_man;
        this.bagGift = bagGift;
        this.deadline = deadline;
    }

    public boolean isBagGift() {
        return bagGift;
    }
}
