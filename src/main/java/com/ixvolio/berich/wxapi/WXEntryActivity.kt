/*
 * Receives WeChat's result intents and hands them to the app's API object, which calls back onReq
 * or onResp. The activity closes after either callback, or at once when there is no API object or
 * the intent is not taken. Only a SendAuth response with ERR_OK posts its code on the default
 * EventBus; cancelled, failed or other responses post nothing.
 */
package com.ixvolio.berich.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixvolio.berich.ProApp
import com.ixvolio.berich.mvvm.model.event.WechatCodeEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat calls back here after the login request of LoginQuickActivity; an agreed authorisation hands
 * its code on as a WechatCodeEvent.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // A null API object or a rejected intent finishes the activity without any callback.
        if (ProApp.wxApi?.handleIntent(intent, this) != true) finish()
    }

    /**
     * Requests coming from WeChat are not acted on; the activity just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WechatCodeEvent(resp.code))
        }
        finish()
    }
}
