package app.common

import com.blankj.utilcode.util.Utils
import com.ixvolio.berich.local.AppDatabase
import com.ixvolio.berich.local.table.SysFavorsData

/** Intimacy (favors) levels, from the level table GetSysData fills (SysFavorsData). */
object IntimacyLabels {
    /** The highest level whose min_value [favors] reaches; null below the first level. */
    private fun levelRow(favors: Int): SysFavorsData? =
        AppDatabase.getInstance(Utils.getApp()).sysFavorsDao().getAll()
            .filter { favors >= it.min_value }.maxByOrNull { it.level }

    fun levelOf(intimacy: Int): Int = levelRow(intimacy)?.level ?: 0

    /** The level's background image. */
    fun iconUrlOf(intimacy: Int): String? = levelRow(intimacy)?.image

    /** The level's title image, "" below the first level. */
    fun getLabel(favors: Int): String = levelRow(favors)?.content_image ?: ""
}
