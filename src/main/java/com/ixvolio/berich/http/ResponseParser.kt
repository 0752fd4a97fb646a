/*
 * Unwraps each server reply from the Response envelope and returns its Data, turning any Code
 * other than "0" into a ParseException. Before it throws, codes 4005, 4211 and 4229 clear the
 * token, the user id and the chat token. For 4005, the logout then waits on a dialog. For 4211,
 * and for 4229 only when MainActivity is on the stack, it posts MatchEvent(7), closes all
 * activities and opens login at once.
 */
package com.ixvolio.berich.http

import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.UserInfoStore
import app.ui.ActivityStack
import app.user.UserSession
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.mvvm.view.MainActivity
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.ixvolio.berich.utils.dialog_task.TaskManger
import io.rong.imkit.RongIM
import java.io.IOException
import java.lang.reflect.Type
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo
import org.greenrobot.eventbus.EventBus

open class ResponseParser<T> : TypeParser<T> {
    constructor() : super() {}

    constructor(type: Type) : super(type) {}

    /**
     * The full logout runs only when the user confirms; cancel leaves the already-cleared session
     * as it is.
     */
    private fun showLoginOtherDialog() {
        DialogUtil.showOneCommonDialog(
            content = "您的账号信息已失效，请重新登录",
            listener = object : ConfirmCallback {
                override fun sure() {
                    UserInfoStore.saveUserData(UserData())
                    UserSession.userToken = ""
                    UserSession.userId = ""
                    RongIMUtils.saveRcToken("")

                    TaskManger.getInstance().clear()
                    UserInfoStore.saveUserData(UserData())
                    RongIM.getInstance().logout()
                    EventBus.getDefault().post(MatchEvent(7))
                    ActivityStack.getInstance().finishAll()
                    AppRouter.openLoginQuick(null)
                }

                override fun cancel() {}
            }
        )
    }

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): T {
        // The envelope is parsed with types as its generic arguments, so types[0] is the expected
        // Data type.
        val data: Response<T> = response.convertTo(Response::class, *types)
        var result: T? = data.Data
        // A missing Data for a String result becomes an empty string rather than null.
        if (result == null && types[0] == String::class.java) {
            result = "" as T
        }
        if (data.Code != "0") {
            // 登录状态失效：清除会话信息并返回登录
            when (data.Code) {
                "4005" -> {
                    UserSession.userToken = ""
                    UserSession.userId = ""
                    RongIMUtils.saveRcToken("")
                    showLoginOtherDialog()
                }

                "4211" -> {
                    UserSession.userToken = ""
                    UserSession.userId = ""
                    RongIMUtils.saveRcToken("")
                    EventBus.getDefault().post(MatchEvent(7))
                    ActivityStack.getInstance().finishAll()
                    AppRouter.openLoginQuick(null)
                }

                "4229" -> {
                    if (ActivityStack.getInstance().containsActivity(MainActivity::class.java)) {
                        UserSession.userToken = ""
                        UserSession.userId = ""
                        RongIMUtils.saveRcToken("")
                        EventBus.getDefault().post(MatchEvent(7))
                        ActivityStack.getInstance().finishAll()
                        AppRouter.openLoginQuick(null)
                    }
                }
            }
            // Every non-"0" code ends here, the handled ones included. ErrMsg "bad" with no
            // ErrExtMsg gives the message "bad,".
            throw ParseException(
                data.Code,
                (data.ErrMsg ?: "") + "," + (data.ErrExtMsg ?: ""),
                response
            )
        }
        return result as T
    }
}
