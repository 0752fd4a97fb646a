package app.gift

import android.content.Context
import android.view.View

/** Makes the view a toast shows; its text goes into the child with id android.R.id.message. */
interface ToastStyle<V : View> {
    fun createView(context: Context): V
}
