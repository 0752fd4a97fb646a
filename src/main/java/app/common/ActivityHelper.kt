package app.common

import com.alibaba.android.arouter.launcher.ARouter

/** The app's page router: ARouter (build(path).navigation(), inject, services). */
typealias ActivityHelper = ARouter
