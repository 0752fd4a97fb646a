/*
 * Clears and measures the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. deleteDirectory and getFolderSize both recurse through
 * subdirectories. getTotalCacheSize passes the summed byte count to formatSize to get a readable
 * string.
 */
package app.common

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 文件缓存管理工具类
 */
object CacheManager {

    /** 清除缓存 **/
    fun clearCache(context: Context): Unit {
        deleteDirectory(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            deleteDirectory(context.externalCacheDir)
    }

    /**
     * Children are deleted before their directory because a non-empty directory cannot be deleted.
     * The first failing child stops the walk and returns false, and a null directory also returns
     * false.
     */
    fun deleteDirectory(directory: File?): Boolean {
        if (directory == null)
            return false
        if (directory.isDirectory) {
            directory.list().forEach {
                val deleteResult = deleteDirectory(File(directory, it))
                if (!deleteResult)
                    return false
            }
        }
        return directory.delete()
    }

    fun getFolderSize(file: File?): Long {
        var size = 0L
        try {
            // Any exception, such as a null file or an unreadable listing, is caught, and the size
            // summed so far is returned.
            file!!.listFiles().apply {
                forEach {
                    size += if (it.isDirectory)
                        getFolderSize(it)
                    else
                        it.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * Divides by 1024 per step and rounds half-up to two places in the first unit whose value is
     * below 1024. For example, 1536 bytes gives "1.50KB" and 5242880 gives "5.00MB", while
     * anything under 1024 bytes gives "0KB".
     */
    fun formatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1)
            return "0KB"

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString()).setScale(2, RoundingMode.HALF_UP)
            return result1.toPlainString().toString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString()).setScale(2, RoundingMode.HALF_UP)
            return result2.toPlainString().toString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString()).setScale(2, RoundingMode.HALF_UP)
            return result3.toPlainString().toString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString().toString() + "TB"
    }

    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return formatSize(cacheSize.toDouble())
    }
}
