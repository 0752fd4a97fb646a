/*
 * Opens one process-wide Room database file and hands out one DAO per entity table. getInstance
 * uses double-checked locking on the volatile field, so the builder runs once even when threads
 * race on the first call.
 */
package com.ixvolio.berich.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixvolio.berich.local.dao.GiftDao;
import com.ixvolio.berich.local.dao.MessagePriceDataDao;
import com.ixvolio.berich.local.dao.SysCharmLevelDao;
import com.ixvolio.berich.local.dao.SysFavorsDao;
import com.ixvolio.berich.local.dao.SysPrivateGiftCntDao;
import com.ixvolio.berich.local.dao.SysPropDao;
import com.ixvolio.berich.local.dao.SysWealthLevelDao;
import com.ixvolio.berich.local.dao.UserBagDao;
import com.ixvolio.berich.local.table.MessagePriceData;
import com.ixvolio.berich.local.table.SysCharmLevelData;
import com.ixvolio.berich.local.table.SysFavorsData;
import com.ixvolio.berich.local.table.SysGiftData;
import com.ixvolio.berich.local.table.SysPrivateGiftCnt;
import com.ixvolio.berich.local.table.SysPropData;
import com.ixvolio.berich.local.table.SysWealthLevelData;
import com.ixvolio.berich.local.table.UserBagData;

/**
 * The local copy of the system tables that GetSysData sends, and the user's bag. Callers query it
 * on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {SysGiftData.class, SysWealthLevelData.class, SysCharmLevelData.class, SysFavorsData.class,
        UserBagData.class, SysPrivateGiftCnt.class, MessagePriceData.class, SysPropData.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile, so a thread that sees a non-null value also sees the fully built database.
    private static volatile AppDatabase instance;

    // The first caller's context is used, and later calls ignore their context argument.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity. Under
                    // the destructive fallback, a version change without a migration drops and
                    // recreates every table, so whatever is stored here must be refetchable.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "berich.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract GiftDao giftDao();

    public abstract SysWealthLevelDao sysWealthLevelDao();

    public abstract SysCharmLevelDao sysCharmLevelDao();

    public abstract SysFavorsDao sysFavorsDao();

    public abstract UserBagDao userBagDao();

    public abstract SysPrivateGiftCntDao sysPrivateGiftCntDao();

    public abstract MessagePriceDataDao messagePriceDataDao();

    public abstract SysPropDao sysPropDao();
}
