/*
 * Backs a settings screen: it loads user info into userData, cancels the account's logoff status,
 * checks the server version against the installed one, and logs the user out. Each request runs in
 * viewModelScope and waits on RequestBuilder.awaitResult. A failed user-info load is dropped
 * silently, while the other failures are shown through sendTextMessage. checkVersion hands its
 * Activity to downloadApk, which builds the update dialog and download, forced or optional
 * depending on min_version.
 */
package com.ixvolio.berich.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.model.UserData
import com.ixvolio.berich.mvvm.model.VersionData
import com.ixvolio.berich.mvvm.model.event.MatchEvent
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import com.ixvolio.berich.utils.dialog_task.TaskManger
import io.rong.imkit.RongIM
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import app.base.ui.BaseViewModel
import app.ui.ActivityStack
import app.ui.LiveValue
import app.user.UserSession
import app.common.AppRouter
import app.common.ConfirmCallback
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.getExceptionText
import app.common.sendTextMessage
import org.greenrobot.eventbus.EventBus
import app.common.RequestBuilder
import app.common.HttpParamFactory
import rxhttp.wrapper.param.BaseRxHttp

@OptIn(ExperimentalStdlibApi::class)
class SettingViewModel: BaseViewModel() {

    /**
     * Only loadUserData sets this, so a failed load leaves the previous value in place.
     */
    val userData= LiveValue<UserData>()



    fun loadUserData() {

        viewModelScope.launch {

            // The field list from RequestHelper is sent under the key "fileds".
            val code=RequestHelper.logoffFields
            val request = RequestBuilder(
                HttpParamFactory
                    .post("GetUserInfo")
                    .add("fileds", code)
                , BaseRxHttp.wrapResponseParser<UserData>(typeOf<UserData>().javaType)
            )

            val result = try {
                val data = request.awaitResult()


                data
            } catch (e: Throwable) {
                // The failure is swallowed without a message, and userData keeps its old value.
                return@launch
            }

            userData.setCurrent(result)
        }
    }


    fun cancleLogoff() {

        viewModelScope.launch {

            val request = RequestBuilder(
                HttpParamFactory
                    .post("CancelLogoffStatus")
                , BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )

            val result = try {
                val data = request.awaitResult()


                data
            } catch (e: Throwable) {
                sendTextMessage(getExceptionText(e))
                return@launch
            }


            // Reloading lets observers of userData see the cleared status. It launches its own
            // coroutine, so the dialog below appears without waiting for the reload.
            loadUserData()

            // Both callbacks are empty, so the dialog only informs the user.
            DialogUtil.showOneCommonDialog(content = "已取消注销账号！", listener = object : ConfirmCallback {
                override fun cancel() {

                }

                override fun sure() {

                }
            })
        }
    }



    fun checkVersion(ctx: Activity) {

        viewModelScope.launch {

            val request = RequestBuilder(
                HttpParamFactory
                    .post("GetVersionData")
                , BaseRxHttp.wrapResponseParser<VersionData>(typeOf<VersionData>().javaType)
            )

            val result = try {
                val data = request.awaitResult()




                data
            } catch (e: Throwable) {
                sendTextMessage(getExceptionText(e))
                return@launch
            }

            // Missing server versions default to "1.0.0" before parsing. For example, server 2.0.0
            // against local 1.5.0 offers an update, and a min_version of 1.5.0 makes it forced
            // because the comparison is >=.
            var curr_version=RequestHelper.parseVersionCode(result.curr_version?:"1.0.0")
            var local_version=RequestHelper.parseVersionCode(AppUtils.getAppVersionName())
            if (curr_version>local_version){
                var min_version=RequestHelper.parseVersionCode(result.min_version?:"1.0.0")
                // The update is forced while the installed version is not above the minimum version
                if (min_version>=local_version){
                    downloadApk(result,true,ctx)
                }else {
                    downloadApk(result,false,ctx)
                }
            }else{
                sendTextMessage("已是最新版本！")
            }

        }
    }


    /**
     * Clears the stored user, token, id and RC token before clearing the task manager and logging
     * out of RongIM. It then posts MatchEvent(7) and finishes every activity. The login screen is
     * opened last so that it is not among the activities finished.
     */
    fun logout4() {
        UserInfoStore.saveUserData(UserData())
        UserSession.userToken = ""
        UserSession.userId = ""
        RongIMUtils.saveRcToken("")


        TaskManger.getInstance().clear()
        RongIM.getInstance().logout()

        EventBus.getDefault().post(MatchEvent(7))

        ActivityStack.getInstance().finishAll()
        AppRouter.openLoginQuick(null)
    }

    /**
     * When isUpdate is true, the update is forced and the background toast is turned off. A null
     * link_url or version is passed on as an empty string, and download runs only if build returns
     * non-null.
     */
    private fun downloadApk(data:VersionData,isUpdate:Boolean,activity: Activity) {
        val manager = DownloadManager.Builder(activity).run {
            enableLog(false)
            jumpInstallPage(true)
            showNotification(true)
            showBgdToast(!isUpdate)
            forcedUpgrade(isUpdate)
            apkUrl(data.link_url?:"")

            apkName("miyi.apk")
            smallIcon(R.mipmap.ic_launch)
            showNewerToast(true)
            apkVersionCode(999999999)
            apkVersionName(data.curr_version?:"")
            apkDescription(data.content?:"")
            dialogButtonColor(
                ColorUtils.getColor(R.color.color_FF6C97)
            )

            build()
        }
        manager?.download()
    }
}
