/*
 * Turns request failures into a code, an extra detail and a user-facing message, plus small
 * helpers for network state, time, colours and sending a chat text. getErrorMessage starts from
 * getExceptionText, which maps network exceptions to string resources. It then overrides that text
 * for HTTP 416, Gson parse failures and ParseException messages. A ParseException message is read
 * as comma-separated: the first part is the message and the second is the extra.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.BaseApplication
import app.gift.ToastViewFactory
import app.message.ChatMessage
import app.message.MessageSender
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.ixvolio.berich.R
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.util.concurrent.TimeoutException

//    获取错误信息编码
fun getErrorCode(e: Throwable): String {
    // For example, an HTTP 404 gives "404", and any type that is neither HTTP nor ParseException
    // gives "-1".
    return when (e) {
        is HttpStatusCodeException -> {
            e.statusCode.toString()
        }
        is ParseException -> {
            e.errorCode
        }
        else -> {
            "-1"
        }
    }
}

//    获取错误信息的额外信息
fun getErrorExtra(e: Throwable): String? {
    return when (e) {
        is ParseException -> {
            // For example, "Expired,relogin" gives "relogin". A message without a comma gives
            // null, and non-ParseException types give "" rather than null.
            e.message?.split(",")?.getOrNull(1)
        }
        else -> {
            ""
        }
    }
}

//    获取错误信息
fun getErrorMessage(e: Throwable): String? {
    // 除了HttpStatusCodeException,还要处理ParseException、Json解析异常
    // 以及ConnectException等非Http异常
    var msg = getExceptionText(e)
    // Only status 416 gets its own text; any other status code keeps whatever getExceptionText
    // returned.
    if (e is HttpStatusCodeException) {
        if (416 == e.statusCode) {
            msg = "请求范围不符合要求"
        }
    } else if (e is JsonSyntaxException || e is JsonParseException) {
        msg = "数据解析失败,请稍后再试"
    } else if (e is ParseException) {
        val errorMsg = e.message
        if (errorMsg != null) {
            // "Failed," becomes "Failed", "Failed,detail" becomes "Failed", and "a,b," keeps its
            // inner comma as "a,b".
            msg = if (errorMsg.endsWith(",")) {
                errorMsg.substring(0, errorMsg.length - 1)
            } else {
                errorMsg.split(",")[0]
            }
        }
    }
    return msg
}

fun <T> getExceptionText(o: T): String? {
    val msg: Int
    if (o is java.net.UnknownHostException) {
        // The !! throws if appContext is not set yet. A connected device gets the generic network
        // error instead of the no-network text.
        msg = if (!isNetworkConnected(BaseApplication.appContext!!)) R.string.notify_no_network else {
            R.string.network_error
        }
    } else if (o is java.net.SocketTimeoutException || o is TimeoutException) {
        msg = R.string.time_out_please_try_again_later

    } else if (o is java.net.ConnectException) {
        msg = R.string.esky_service_exception
    } else {
        msg = -1
    }
    // -1 marks an unmatched type, so unmatched exceptions yield null; a null appContext also
    // yields null.
    return if (msg == -1) null else BaseApplication.appContext?.getString(msg)
}


fun Long.formatSecondsAsDate(): String {
    val pattern = "yyyy-MM-dd HH:mm"
    // The input is in seconds and is scaled to milliseconds, so 60 formats the instant 60000 ms
    // after the epoch.
    return TimeUtils.millis2String(this * 1000, pattern)
}

fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From API 23, only Wi-Fi, cellular or Ethernet transports count as connected, and any other
    // transport returns false. Older levels use NetworkInfo.isConnected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
        return activeNetworkInfo.isConnected
    }
}

fun resolveColor(id: Int): Int {
    return ColorUtils.getColor(id)
}

/*
 拼接实体发送一条文字消息
 @param content 文字消息
 */
fun sendTextMessage(content: String?) {
    // A null content sends nothing.
    if (content == null) return
    val messageBean = ChatMessage()
    messageBean.content = content
    messageBean.type = 0
    messageBean.style = ToastViewFactory()
    MessageSender.sendMessage(messageBean)
}
