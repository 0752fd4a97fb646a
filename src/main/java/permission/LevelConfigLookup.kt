/*
 * Resolves a charm or wealth value to its level row, and a gift or prop id to its item, by reading
 * a whole table from the app's local database through a DAO and scanning it in list order. Each
 * lookup first needs the application object from BaseApplication and returns null when it is
 * absent, when the table is empty, or when nothing matches. The first matching row wins, so
 * overlapping ranges or repeated ids resolve to whichever comes first in the list the DAO returns.
 */
package permission

import android.app.Application
import app.base.BaseApplication
import com.ixvolio.berich.local.AppDatabase
import com.ixvolio.berich.local.table.SysCharmLevelData
import com.ixvolio.berich.local.table.SysGiftData
import com.ixvolio.berich.local.table.SysGiftDataItemListBean
import com.ixvolio.berich.local.table.SysPropData
import com.ixvolio.berich.local.table.SysWealthLevelData

object LevelConfigLookup {

    /**
     * 根据经验值(魅力值)获取魅力等级表信息
     * @param exp 经验值(魅力值)
     * @return SysCharmLevelData 魅力等级表信息
     */
    fun getCharmLevel(exp: Int): SysCharmLevelData? {
        val context: Application = BaseApplication.application ?: return null
        // The full table is loaded on every call; no result is cached between lookups.
        val charmLevelTable = AppDatabase.getInstance(context).sysCharmLevelDao().getAll()
        if (charmLevelTable.isNotEmpty()) {
            for (sysCharmLevelData in charmLevelTable) {
                // Both bounds are inclusive: with rows 0..99 and 100..199, exp 100 returns the
                // second row, while a value below every min or above every max falls through to
                // null.
                if (exp >= sysCharmLevelData.min_value && exp <= sysCharmLevelData.max_value) {
                    return sysCharmLevelData
                }
            }
        }
        return null
    }

    /**
     * 根据财富值获取用户财富等级表信息
     * @param exp 财富值
     * @return SysWealthLevelData 用户财富等级表信息
     */
    fun getWealthLevel(exp: Int): SysWealthLevelData? {
        val context: Application = BaseApplication.application ?: return null
        val wealthLevelTable = AppDatabase.getInstance(context).sysWealthLevelDao().getAll()
        if (wealthLevelTable.isNotEmpty()) {
            for (wealthLevelData in wealthLevelTable) {
                // The same inclusive range rule as getCharmLevel applies, checked against the
                // wealth level rows.
                if (exp >= wealthLevelData.min_value && exp <= wealthLevelData.max_value) {
                    return wealthLevelData
                }
            }
        }
        return null
    }

    /**
     * 根据礼物id获取礼物信息
     * @param giftId 礼物id
     * @return SysGiftDataItemListBean 礼物信息
     */
    fun getGiftItem(giftId: Int): SysGiftDataItemListBean? {
        val context: Application = BaseApplication.application ?: return null
        // This DAO result is declared nullable, so the check below covers null as well as empty.
        val giftTable: List<SysGiftData>? = AppDatabase.getInstance(context).giftDao().getAll()
        if (!giftTable.isNullOrEmpty()) {
            for (giftData in giftTable) {
                // Gift items sit inside gift groups; a group with no item_list is skipped and the
                // search goes on through the remaining groups.
                val giftItemList = giftData.item_list ?: continue
                for (giftItem in giftItemList) {
                    if (giftItem.gift_id == giftId) {
                        return giftItem
                    }
                }
            }
        }
        return null
    }

    /**
     * 根据道具ID获取道具信息
     * @param propId 道具id
     * @return SysPropData 道具信息
     */
    fun getPropData(propId: Int): SysPropData? {
        val context: Application = BaseApplication.application ?: return null
        val propTable = AppDatabase.getInstance(context).sysPropDao().getAll()
        if (propTable.isNotEmpty()) {
            for (propData in propTable) {
                // A prop id is compared directly against the rows, and the first matching row is
                // returned.
                if (propData.prop_id == propId) {
                    return propData
                }
            }
        }
        return null
    }
}
