package app.base

import android.app.Application
import com.blankj.utilcode.util.Utils

/** Hands the application to the utility library before anything else in the app runs. */
object ContextInstaller {
    fun install(app: Application) = Utils.init(app)
}
