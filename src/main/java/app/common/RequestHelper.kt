package app.common

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.user.UserSession
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import kotlin.math.pow

/**
 * Holds request helpers and small utilities. buildRequestParams packs device and app facts into an
 * &-joined string, stores CryptoUtil's Base64 result under "param", and adds "uid" and a
 * server-time "t". signParams then sorts such a map by key, puts the path in front, adds the user
 * token or a fixed fallback key, and MD5-hashes the result. checkRapidClick and isRapidClick share
 * the mutable lastClickTime. The other members format decimals, parse version names, capture views
 * and split or join comma lists.
 */
object RequestHelper {

    /**
     * Epoch milliseconds of the latest checkRapidClick call, shared by every caller. Starting at 0
     * means the first call is never reported as rapid.
     */
    var lastClickTime: Long = 0

    /**
     * A comma-separated list of field names. It is a var, so callers can replace it at runtime.
     */
    var userFields = "Name,HeadUrl,Sex,Age,Cover,Desc,MaritalStatus,Height," +
            "IDStatus,HumanStatus,FollowedCnt,FansCnt,BeVisitedCnt,BeVisitedAddCnt," +
            "Young_model,Phone2,VipState,Gold,Diamond,Score,Wealth,Charm,BindPhone," +
            "IdCardName,AlipayAccount,Name_verst,HeadUrl_verst,Desc_verst," +
            "AudioDesc_verst,AudioDesc,Cover_wait,CityName,CreateTime,SuperVipState," +
            "HideWealth,HideCharm,HomeCity,CloseLocation,CounselorStatus," +
            "CounselorVerify,Labels,Langs"

    var logoffFields = "logoff_cnt,logoff_time"

    var bindPhoneFields = "BindPhone,Phone2"

    var dotFields = "moments_notice_dot,BagDot,CallVideoRedCnt"

    /**
     * Weights each dot segment by 100 raised to its place from the right. For example, "1.2.3"
     * gives 1*10^4 + 2*10^2 + 3 = 10203. An empty name returns 1.0, and a non-numeric segment
     * throws NumberFormatException from toInt.
     */
    fun parseVersionCode(verName: String): Double {
        var result = 1.0
        val len = verName.length
        if (len != 0) {
            result = 0.0
            val strArry = verName.split("\\.".toRegex()).toTypedArray()
            for (i in strArry.indices) {
                result += (strArry[i].toInt() * 10.0.pow((strArry.size - i - 1) * 2).toDouble())
            }
        }
        return result
    }

    /**
     * double转化为保留一位小数的字符串（四舍五入）
     */
    fun formatOneDecimal(decimal: Double): String {
        val decimalFormat = DecimalFormat("0.0")//格式化小数
        // HALF_UP rounds ties away from zero, so 2.25 becomes "2.3". DecimalFormat uses the
        // default locale's symbols, so the separator may be a comma.
        decimalFormat.roundingMode = RoundingMode.HALF_UP //四舍五入
        return decimalFormat.format(decimal) //format 返回的是字符串
    }

    fun formatTwoDecimals(decimal: Double): String {
        val decimalFormat = DecimalFormat("0.00")//格式化小数
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(decimal)
    }

    fun formatThreeDecimals(decimal: Double): String {
        val decimalFormat = DecimalFormat("0.000")//格式化小数
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(decimal) //format 返回的是字符串
    }

    fun buildRequestParams(url: String): MutableMap<String, String> {
        val requestParams = LinkedHashMap<String, String>()
        // Maps network types to codes 1 to 5, and anything else (none, unknown, ethernet) to 9.
        val networkType = when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI -> 1
            NetworkUtils.NetworkType.NETWORK_2G -> 2
            NetworkUtils.NetworkType.NETWORK_3G -> 3
            NetworkUtils.NetworkType.NETWORK_4G -> 4
            NetworkUtils.NetworkType.NETWORK_5G -> 5
            else -> 9
        }
        try {
            // Values are appended without URL-encoding, because the whole string is encrypted as
            // one unit afterwards.
            val param = StringBuffer()
            param.append("vendor=")
            param.append(DeviceInfo.brand)
            param.append("&")
            param.append("model=")
            param.append(DeviceInfo.model)
            param.append("&")
            param.append("opera=")
            param.append("Android" + "_" + DeviceInfo.releaseVersion)
            param.append("&")
            param.append("versionCode=")
            param.append(DeviceInfo.sdkVersion)
            param.append("&")
            param.append("appVersionName=")
            param.append("1.0.0")
            param.append("&")
            param.append("appVersionCode=")
            param.append(20231208)
            param.append("&")
            param.append("packageName=")
            param.append("com.example.app")
            param.append("&")
            param.append("ch=")
            param.append("1020")
            param.append("&")
            param.append("zch=")
            param.append("")
            param.append("&")
            param.append("net=")
            param.append(networkType)
            param.append("&")
            param.append("deviceId=")
            param.append(DeviceUtils.getUniqueDeviceId())
            param.append("&")
            param.append("oaid=")
            param.append(AppState.primaryText)
            param.append("&")
            param.append("opcnt=" + UserInfoStore.getOpCount())
            param.append("&")
            // The androidId key is always present, but its value stays empty when url is
            // "GetDeviceConfig".
            param.append(("androidId=").toString())
            if (url != "GetDeviceConfig")
                param.append(DeviceUtils.getAndroidID())
            val result = CryptoUtil.encryptToBase64(param.toString())
            // A null result from encryptToBase64 still leaves the "param" key, set to an empty
            // string.
            if (result != null) {
                requestParams["param"] = result
            } else {
                requestParams["param"] = ""
            }
            // "uid" is added only for a non-empty user id, so logged-out requests lack the key
            // entirely.
            if (ObjectUtils.isNotEmpty(UserSession.userId)) {
                requestParams["uid"] = UserSession.userId!!
            }
            requestParams["t"] = UserInfoStore.getServerTimeSeconds().toString() + ""
        } catch (e: Exception) {
            requestParams["param"] = ""
        }
        return requestParams
    }

    /**
     * Uses a 3000 ms window and shares lastClickTime with direct checkRapidClick calls.
     */
    val isRapidClick: Boolean
        /**
         * 是否快速点击
         */
        get() = checkRapidClick(3000)

    /**
     * The timestamp is updated in both branches, so the window is measured from the previous call.
     * For example, taps every 1000 ms with a 3000 ms delay keep returning true indefinitely.
     */
    fun checkRapidClick(delayTime: Long): Boolean {
        if (System.currentTimeMillis() - lastClickTime < delayTime) {
            lastClickTime = System.currentTimeMillis()
            return true
        }
        lastClickTime = System.currentTimeMillis()
        return false
    }

    /**
     * Compares the fully qualified class name. On recent Android versions, getRunningServices
     * reports only the caller's own services. Any exception yields false.
     */
    fun isServiceRunning(con: Context, serviceClassName: String): Boolean {
        try {
            val myManager = con.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningService = myManager.getRunningServices(Int.MAX_VALUE)
            for (i in runningService.indices) {
                if (runningService[i].service.className == serviceClassName) {
                    return true
                }
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * createBitmap throws IllegalArgumentException for a zero width or height, such as for a view
     * not yet laid out. layout keeps the current size but moves the view to 0,0 before drawing.
     */
    fun captureView(v: View): Bitmap {
        val width = v.width
        val height = v.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(-0x1)
        v.layout(0, 0, width, height)
        v.draw(canvas)
        return bitmap
    }

    fun joinWithComma(list: List<String>): String {
        return list.joinToString(separator = ",")
    }


    /**
     * string类型的md5加密
     * @return md5
     */
    fun md5(string: String): String {
        if (ObjectUtils.isEmpty(string)) {
            return ""
        }
        return try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            val bytes: ByteArray = md5.digest(string.toByteArray(Charsets.UTF_8))
            val sb = StringBuilder()
            for (b in bytes) {
                // The mask turns the signed byte into 0..255, so byte -1 becomes "ff" instead of a
                // sign-extended value.
                var temp = Integer.toHexString(b.toInt() and 0xFF)
                if (temp.length == 1) {
                    //得到一位的进行补0操作
                    sb.append("0")
                }
                sb.append(temp)
            }
            sb.toString().uppercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 将路径与按key排序后的请求参数、签名密钥拼接后进行MD5签名
     *
     * @return 加密之后大写的MD5字符串
     */
    fun signParams(requestParams: Map<String, String>?, path: String?): String {
        var result = ""
        LogUtils.e("======$path $requestParams")
        val signSource: String
        try {
            val params = java.lang.StringBuilder()
            // A null map makes the TreeMap constructor throw NullPointerException, which the catch
            // turns into an empty result. A null path is appended as the text "null".
            val treeMap = TreeMap(requestParams)
            params.append(path)
            for ((key, value) in treeMap) {
                params.append(key)
                    .append("=")
                    .append(value)
            }
            params.append(if (ObjectUtils.isEmpty(UserSession.userToken)) "YOUR_SIGN_SECRET" else UserSession.userToken)
            signSource = params.toString()
        } catch (ignored: Exception) {
            return result
        }
        // If hashing throws anything, the unhashed sign source is returned instead of a digest.
        try {
            result = md5(signSource)
            LogUtils.e("md5 = $result")
        } catch (ignored: Exception) {
            result = signSource
        }
        return result
    }

    /**
     * Captures the view first, then calls destroyDrawingCache on it before returning the bitmap.
     */
    fun captureViewAndRelease(v: View): Bitmap {
        val bmp: Bitmap = captureView(v)
        v.destroyDrawingCache()
        return bmp
    }

    /**
     * Null or blank input gives an empty list. Otherwise entries are kept untrimmed, blanks
     * included: "a,,b" gives [a, "", b], and "a, b" keeps " b".
     */
    fun splitToList(input: String?): List<String> {
        if (input.isNullOrBlank()) return emptyList()
        val parts = input.split(",")
        // 如果只有一段且为空，返回空列表；否则返回 parts
        return if (parts.size == 1 && parts[0].isBlank()) emptyList() else parts
    }
}
