/*
 * Writes the system data tables into the app database in the same steps as the main view model's
 * getSysData, then reads them back. The JSON is parsed with Gson into SysData. The gift,
 * message-price and charm-level tables are each cleared, then inserted through their DAOs. The
 * reads check level order, the added backpack tab and the msgType tags.
 */
package com.ixvolio.berich.local

import android.app.Application
import com.google.gson.Gson
import com.ixvolio.berich.local.table.SysGiftData
import com.ixvolio.berich.mvvm.model.SysData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @Test
    fun sysDataTablesAreStoredAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        // getInstance hands back the same object on a second call, which assertSame checks.
        val db = AppDatabase.getInstance(context)
        assertSame(db, AppDatabase.getInstance(context))
        // In the JSON the charm levels arrive out of order, level 2 first, so the read below
        // checks the DAO's ordering.
        val data = Gson().fromJson(
            """{"sysCharmLevelData":[{"level":2,"min_value":100,"max_value":199,"image":"m2","female_image":"f2"},
                {"level":1,"min_value":0,"max_value":99,"image":"m1","female_image":"f1"}],
              "sysGiftData":[{"label":"热门","show":1,"item_list":[{"gift_id":7,"gift_name":"玫瑰","coins":100,"type":0}]}],
              "sysPrivateMessagePrice":{"msg":[{"price":10,"need_level":0}],"video":[{"price":10,"need_level":3}]}}""",
            SysData::class.java
        )

        // The writes of MainViewModel.getSysData: each table is wiped, then refilled.
        val gifts = data.sysGiftData!!
        // Ids follow list position from 0, so the backpack tab added next takes gifts.size, here
        // 1, as its id.
        gifts.forEachIndexed { index, gift -> gift.id = index }
        db.giftDao().deleteAll()
        // The backpack tab goes after the sysGiftData tabs, with an empty item list.
        db.giftDao().insert(gifts + SysGiftData(gifts.size, "我的背包", 1, ArrayList()))
        db.messagePriceDataDao().deleteAll()
        // msgType tags each price list, 1 for messages and 3 for video, so both lists share one
        // table and stay apart.
        data.sysPrivateMessagePrice!!.msg!!.forEach { it.msgType = 1 }
        data.sysPrivateMessagePrice!!.video!!.forEach { it.msgType = 3 }
        db.messagePriceDataDao().insert(data.sysPrivateMessagePrice!!.msg!!)
        db.messagePriceDataDao().insert(data.sysPrivateMessagePrice!!.video!!)
        db.sysCharmLevelDao().deleteAll()
        db.sysCharmLevelDao().insert(data.sysCharmLevelData!!)

        // Levels come back in level order, so the range scan of LevelConfigLookup finds level 2 for 150.
        val levels = db.sysCharmLevelDao().all
        assertEquals(listOf(1, 2), levels.map { it.level })
        // 150 lies in 100..199, the level 2 row, whose female_image is f2.
        assertEquals("f2", levels.first { 150 >= it.min_value && 150 <= it.max_value }.female_image)
        val tabs = db.giftDao().getAll()
        // The hot tab comes first and the appended backpack tab last.
        assertEquals(listOf("热门", "我的背包"), tabs.map { it.label })
        assertEquals("玫瑰", tabs[0].item_list[0].gift_name)
        // Pairs of msgType and need_level: the message price (1, 0), then the video price (3, 3).
        assertEquals(listOf(1 to 0, 3 to 3), db.messagePriceDataDao().all.map { it.msgType to it.need_level })
    }
}
