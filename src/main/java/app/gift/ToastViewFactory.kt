/*
 * Builds a toast view as a TextView with centered near-opaque white text at 14sp, 24dp by 16dp
 * padding, a rounded translucent black background and 3dp elevation. The helper methods turn these
 * sizes into pixels using the context's display metrics.
 */
package app.gift

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.util.TypedValue.applyDimension
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

open class ToastViewFactory : ToastStyle<View> {
    override fun createView(context: Context): View {
        return TextView(context).apply {
            id = android.R.id.message
            gravity = gravity()
            setTextColor(textColor())
            // textSizeSp already returns pixels, so the size is set in PX; passing SP here would
            // scale it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSp(context))
            horizontalPadding(context).let { padding ->
                verticalPadding(context).let { verticalPadding ->
                    setPaddingRelative(padding, verticalPadding, padding, verticalPadding)
                }
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = createBackground(context)
            z = elevationPx(context)
        }
    }

    /**
     * For example, with a scaled density of 2, 14sp becomes 28 pixels.
     */
    fun textSizeSp(context: Context): Float {
        return applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
        )
    }

    /**
     * toInt truncates to whole pixels, so 24dp at density 1.5 gives 36.
     */
    fun horizontalPadding(context: Context): Int {
        return applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics
        ).toInt()
    }

    fun createBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            // The literal is too large for Int, hence toInt; alpha 0xB3 makes the black about 70%
            // opaque.
            setColor(0xB3000000.toInt())
            cornerRadius = applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
            )
        }
    }

    fun elevationPx(context: Context): Float {
        return applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3f, context.resources.displayMetrics
        )
    }

    fun verticalPadding(context: Context): Int {
        return applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
        ).toInt()
    }

    fun textColor(): Int = 0xEEFFFFFF.toInt()

    fun gravity(): Int = Gravity.CENTER
}
