package com.ixvolio.berich

import app.base.BaseApplication
import app.common.UserInfoStore
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.ixvolio.berich.mvvm.di.getModules
import com.ixvolio.berich.utils.RongIMUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ProApp : BaseApplication() {

    override fun onCreate() {
        // ARouter finds its generated roots by scanning the APK's dex; they are registered here instead, before
        // BaseApplication's ARouter init looks up the interceptor service that arouter-api's own root holds.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        `ARouter$$Root$$arouterapi`().loadInto(groups)
        groups.forEach { (name, group) -> LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance()) }
        super.onCreate()
        instance = this
        application = this
        startKoin {
            androidContext(this@ProApp)
            modules(getModules())
        }
        // The SDKs that collect data start only once the privacy rules are agreed (SplashActivity calls initSdks then).
        if (UserInfoStore.isAgreePlatformRule()) {
            initSdks()
        }
    }

    fun initSdks() {
        RongIMUtils.init(this)
        RongIMUtils.setUserInfoProvider()
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true).apply { registerApp(WX_APP_ID) }
    }

    companion object {
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private lateinit var instance: ProApp

        var wxApi: IWXAPI? = null

        fun getInstance(): ProApp = instance
    }
}
