// Stand-in for the app's own backend server: its in-memory state (users, sessions, device ids, labels).
package backend

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class BackendState {
    class User(val uid: String, var phone: String = "") {
        var token: String = UUID.randomUUID().toString().replace("-", "")
        var rcToken: String = "rc-" + UUID.randomUUID().toString().replace("-", "")

        /** The profile, under the names the app asks for in GetUserInfo's `fileds` (Name, Sex, ...). */
        val fields: MutableMap<String, Any?> = ConcurrentHashMap(
            mapOf("Name" to "", "HeadUrl" to "", "Sex" to "0", "Age" to 0, "Desc" to "", "Gold" to 0, "Diamond" to 0,
                "Score" to 0, "VipState" to 0, "CreateTime" to System.currentTimeMillis() / 1000, "logoff_cnt" to 0, "logoff_time" to 0)
        )

        /** Why the account is barred (answered 4229 with this text), null while it may sign in. */
        var blocked: String? = null

        /** Deleted: at once on the third application, else when the grace days of a pending one are over. */
        fun deleted(): Boolean = fields["logoff_status"] == 2 ||
            (fields["logoff_time"] as? Long ?: 0L).let { it > 0 && it <= System.currentTimeMillis() / 1000 }
    }

    private val nextUid = AtomicLong(100000)
    val users: MutableMap<String, User> = ConcurrentHashMap()

    /** uuid handed to each device (by the uuid it already holds, else a new one). */
    val deviceUuids: MutableSet<String> = ConcurrentHashMap.newKeySet()

    var cdnDomain = "http://127.0.0.1/cdn/"
    /** The storage host that uploads go to; empty: this server's own /ws/ (GetDeviceConfig fills it in). */
    var uploadDomain = ""
    var currentVersion = "1.0.0"
    var shieldLoverSpace = 0L

    /** Labels: names as CSV, the app splits them; label_woman / label_man switch the home label tabs on (1) for each side. */
    val labels: MutableMap<String, Any> = linkedMapOf(
        "label_woman" to 1, "label_man" to 1,
        "all_label" to "温柔,幽默,阳光,文艺,运动,美食",
        "default_label" to "温柔,幽默",
        "langs_label" to "普通话,粤语,英语",
        "moments_labels" to "推荐,关注,热门,最新",
        "moments_default_label" to "最新"
    )

    /** The avatar a new account has until it uploads one (the Mine tab offers the upload while the head is this one). */
    val defaultHeadUrl get() = cdnDomain + "head/head_ta.png"

    fun newUser(phone: String = ""): User {
        val user = User(nextUid.incrementAndGet().toString(), phone)
        user.fields["HeadUrl"] = defaultHeadUrl
        if (phone.isNotEmpty()) user.fields += mapOf("BindPhone" to 1, "Phone2" to Base64.getEncoder().encodeToString(phone.toByteArray()))
        users[user.uid] = user
        return user
    }

    fun userByPhone(phone: String): User? = users.values.firstOrNull { it.phone == phone }

    private val credentials: MutableMap<String, User> = ConcurrentHashMap()

    /** The account behind a third-party credential (WeChat code, carrier token), made on first use. */
    fun userByCredential(credential: String): User = credentials.getOrPut(credential) { newUser() }

    /** Codes sent to a phone, by purpose ("" to log in, "logoff"): four digits, one at a time, used once. */
    private val codes: MutableMap<String, String> = ConcurrentHashMap()

    fun newCode(phone: String, purpose: String): String {
        val code = (1000 + java.security.SecureRandom().nextInt(9000)).toString()
        codes["$purpose:$phone"] = code
        return code
    }

    /** The code last sent to [phone] for [purpose], as its SMS shows it (null once used). */
    fun codeSentTo(phone: String, purpose: String = ""): String? = codes["$purpose:$phone"]

    fun phoneOfCode(purpose: String, code: String): String? =
        codes.entries.firstOrNull { it.key.startsWith("$purpose:") && it.value == code }?.key?.substringAfter(':')

    fun useCode(phone: String, purpose: String, code: String): Boolean =
        code.isNotEmpty() && codes.remove("$purpose:$phone", code)

    /** Upload signatures from GetWsUploadSign: each names its user, upload type and file, and is used once. */
    class UploadSign(val uid: String, val uploadType: String, val fileName: String)
    val uploadSigns: MutableMap<String, UploadSign> = ConcurrentHashMap()

    /** Uploaded files by the path they are served under (files/<id>/<name>): their bytes. */
    val files: MutableMap<String, ByteArray> = ConcurrentHashMap()

    /** Greetings said, as "from>to": each pair once (then the chat is open between them). */
    val greeted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** One-key accost: where each user's next group of candidates starts, and when each may accost again (epoch s). */
    val accostFrom: MutableMap<String, Int> = ConcurrentHashMap()
    val accostAgainAt: MutableMap<String, Long> = ConcurrentHashMap()

    /** Video-call invitations a woman sent from the video list, "from>to" -> the day (epoch day) sent; so many a day. */
    val videoInvites: MutableMap<String, Long> = ConcurrentHashMap()
    var dailyVideoInvites = 10

    fun videoInvitesLeft(uid: String): Int =
        dailyVideoInvites - videoInvites.count { it.key.startsWith("$uid>") && it.value == java.time.LocalDate.now().toEpochDay() }

    val mine = MineState()
    val social = SocialState()
    val feed = FeedState()
    val wallet = WalletState()
    val prefs = PrefsState()
    val mineMore = MineMoreState()
    val web = WebState()
    val messages = MessageState()
    val calls = CallState(this)
    val gifts = GiftState()
    val lover = LoverState()

    companion object {
        /** The secret the app signs with before it holds a token (app/common/RequestHelper.kt). */
        const val SIGN_SECRET = "YOUR_SIGN_SECRET"
    }
}
