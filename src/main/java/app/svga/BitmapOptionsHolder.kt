/*
 * Holds one BitmapFactory.Options instance shared by every user in the process.
 */
package app.svga

import android.graphics.BitmapFactory

object BitmapOptionsHolder {
    val options = BitmapFactory.Options()
}
