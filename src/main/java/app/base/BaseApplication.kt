/*
 * Application base that installs the context helper in attachBaseContext, keeps a static app
 * context from onCreate, starts activity tracking, and frees image loader caches under memory
 * pressure.
 */
package app.base

import android.app.Application
import android.content.Context
import app.ui.ImageLoader
import com.blankj.utilcode.util.ThreadUtils
import app.common.ActivityHelper

abstract class BaseApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        ContextInstaller.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        ActivityHelper.init(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ImageLoader.clearMemory(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // At level 20 the memory cache is cleared now and the disk cache on an IO thread; every
        // level still reaches trimMemory below.
        if (level == 20) {
            ImageLoader.clearMemory(this)
            ThreadUtils.executeByIo(TrimMemoryTask())
        }
        ImageLoader.trimMemory(this, level)
    }

    // Clears the image disk cache off the main thread
    private class TrimMemoryTask : ThreadUtils.SimpleTask<Any>() {
        override fun doInBackground(): Any? {
            ImageLoader.clearDiskCache(appContext)
            return null
        }

        override fun onSuccess(result: Any?) {
        }
    }

    companion object {
        /**
         * Null until onCreate runs; TrimMemoryTask reads it.
         */
        var appContext: Context? = null
            private set
        var application: Application? = null
    }
}
