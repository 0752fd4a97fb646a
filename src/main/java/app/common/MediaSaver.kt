/*
 * Saves a Bitmap as a JPEG at quality 90 in the shared Pictures location and returns a File for
 * the saved image. On Android Q and later, saveBitmap inserts a MediaStore row marked pending,
 * writes through that row's output stream, clears the pending flag, and then turns the row's Uri
 * into a filesystem path with getPathFromUri. Older versions write straight into the public
 * Pictures directory. Each MediaStore call uses the content resolver of ActivityUtils' top
 * activity, so an activity must be on screen.
 */
package app.common

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ActivityUtils
import java.io.File
import java.io.FileOutputStream

object MediaSaver {

    /**
     * 将sdcard下面的图片的相对路径转化为绝对路径
     */
    fun getPathFromUri(contentURI: Uri): String {
        val result: String
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // Reads the DATA column of the first row. If the resolver returns no cursor, the Uri's own
        // path is used instead, and finally closes the cursor even when reading throws.
        val cursor = ActivityUtils.getTopActivity().contentResolver.query(contentURI, projection, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!
        } else {
            result = try {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                cursor.getString(idx)
            } finally {
                cursor.close()
            }
        }
        return result
    }

    fun saveBitmap(bitmap: Bitmap, bitName: String): File {
        // API 29 (Q) is where RELATIVE_PATH and IS_PENDING exist, so older devices take the
        // direct-file path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, bitName)
        } else {
            saveBitmapToPictures(bitmap, bitName)
        }
    }

    fun saveBitmapToPictures(bitmap: Bitmap, bitName: String): File {
        val picDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(picDirectory, bitName)
        // use closes the stream whether or not compress succeeds.
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
        }
        return file
    }

    fun saveBitmapToMediaStore(bitmap: Bitmap, bitName: String): File {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, bitName)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // While IS_PENDING is 1, other apps do not see the entry, so it stays hidden until the
        // bytes are written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val contentResolver = ActivityUtils.getTopActivity().contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let { contentResolver.openOutputStream(it) }?.use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        // The values are cleared so that the update changes only IS_PENDING and does not re-send
        // the name, type and path.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        contentResolver.update(uri!!, values, null, null)
        return File(getPathFromUri(uri))
    }
}
