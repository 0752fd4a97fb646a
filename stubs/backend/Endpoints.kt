// Stand-in for the app's own backend server: the endpoints, computed from the state and what the app sends.
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Base64
import java.net.URLEncoder
import java.util.UUID

object Endpoints {
    private val gson = Gson()

    fun register(server: BackendServer) {
        val state = server.state
        registerUploads(server, state)
        MineEndpoints.register(server)
        SocialEndpoints.register(server)
        FeedEndpoints.register(server)
        WalletEndpoints.register(server)
        PrefsEndpoints.register(server)
        MineMoreEndpoints.register(server)
        WebEndpoints.register(server)
        MessageEndpoints.register(server)
        CallEndpoints.register(server)
        GiftEndpoints.register(server)
        LoverEndpoints.register(server)
        server.on("GetDeviceConfig") { call ->
            val uuid = call.arg("uuid").ifEmpty { UUID.randomUUID().toString() }
            state.deviceUuids.add(uuid)
            gson.toJson(
                mapOf(
                    "cdn_domain" to state.cdnDomain, "uuid" to uuid, "serverTime" to System.currentTimeMillis() / 1000,
                    "ws_upload_domain" to state.uploadDomain.ifEmpty { server.baseUrl + "ws/" }, "curr_version" to state.currentVersion,
                    "shield_loverspace" to state.shieldLoverSpace
                )
            )
        }
        server.on("GetAllLabelsData") { state.labels }
        server.on("GetUserInfo") { call ->
            val user = call.me()
            val fields = user.fields + MineEndpoints.counts(state, user) + WebEndpoints.counts(state, user)
            call.arg("fileds").split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .associate { userField(it) to fields[it] }
        }

        // A code for a phone, as an SMS would carry it: printed in the log.
        server.on("VerifyCode") { call ->
            val phone = decodePhone(call.arg("Phone2"))
            if (!phone.matches(Regex("1\\d{10}"))) throw ApiError("4001", "手机号格式错误")
            val code = state.newCode(phone, call.arg("type"))
            println("[backend] SMS to $phone: $code")
            emptyMap<String, Any>()
        }
        server.on("login") { call ->
            val user = when (call.arg("pf")) {
                "1" -> {
                    val phone = String(Base64.getDecoder().decode(call.arg("account2")))
                    val code = String(Base64.getDecoder().decode(call.arg("code2")))
                    if (!state.useCode(phone, "", code)) throw ApiError("4002", "验证码错误")
                    state.userByPhone(phone) ?: state.newUser(phone)
                }
                // One tap (pf 4) hands in the carrier's token, WeChat (pf 2) its code: each names one account.
                "2", "4" -> {
                    val credential = call.arg("accessToken")
                    if (credential.isEmpty()) throw ApiError("4003", "登录凭证无效")
                    state.userByCredential(call.arg("pf") + ":" + credential)
                }
                else -> throw ApiError("4003", "不支持的登录方式")
            }
            if (user.deleted()) throw ApiError("4000", "账号已注销", "该账号已注销，如有疑问请联系客服")
            user.blocked?.let { throw ApiError("4229", "账号已被封禁", it) }
            user.token = UUID.randomUUID().toString().replace("-", "")
            gson.toJson(mapOf("Uid" to user.uid, "Token" to user.token, "RYToken" to user.rcToken,
                "RegStatus" to if (user.fields["Sex"] == "0") 1 else 0))
        }
        server.on("UpdateUserInfo") { call ->
            val user = call.me()
            JsonParser.parseString(call.arg("fields")).asJsonObject.entrySet().forEach { (k, v) ->
                user.fields[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                if (k == "HeadUrl") user.fields["HeadUrl_verst"] = 1 // a new avatar waits for review
            }
            call.arg("invite_code").ifEmpty { null }?.let { user.fields["InviteCode"] = it }
            ""
        }
        // Recommended users: the other complete profiles (not those the caller blocked), 20 a page from the cursor lastIndex; a label keeps those who carry it.
        server.on("GetRecommendList") { call ->
            val me = call.me()
            val (next, page) = labelPage(call, others(state, me, otherSex = false))
            mapOf("nextIndex" to next, "list" to page.map { u ->
                u.fields.mapKeys { userField(it.key) } + mapOf("uid" to u.uid, "chatStatus" to if ("${me.uid}>${u.uid}" in state.greeted) 1 else 0)
            })
        }
        // Saying hi opens the chat between the two; a second greeting is answered 4074 (the app then opens the chat).
        server.on("SayChatToUser") { call ->
            val me = call.me()
            val to = state.users[call.arg("toUid")]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
            if (!state.greeted.add("${me.uid}>${to.uid}")) throw ApiError("4074", "已经打过招呼了")
            MessageEndpoints.greet(state, me, to)
            emptyMap<String, Any>()
        }
        registerAccost(server, state)
        // The video-call list: users of the other sex but those the caller blocked (a label keeps those who carry it), 20 a page; a woman's invitations left today.
        server.on("GetVideoList") { call ->
            val me = call.me()
            val (next, page) = labelPage(call, others(state, me, otherSex = true))
            mapOf("remainInvInt" to state.videoInvitesLeft(me.uid), "nextIndex" to next, "list" to page.map { u ->
                u.fields.mapKeys { userField(it.key) } + mapOf("uid" to u.uid, "videoPrice" to (u.fields["VideoPrice"] ?: 0),
                    "videoStatus" to if ("${me.uid}>${u.uid}" in state.videoInvites) 1 else 0, "video_url" to CallEndpoints.callVideos(state, u))
            })
        }
        // A video-call invitation, so many a day (4116 once they are used up).
        server.on("CallVideoToUserNotice") { call ->
            val me = call.me()
            val to = state.users[call.arg("to_uid")]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
            state.calls.invite(me, to)
            emptyMap<String, Any>()
        }
        server.on("ReportAppSomething") { call -> call.me(); emptyMap<String, Any>() }
        server.on("RemoveRyToken") { call -> call.me().rcToken = "rc-" + UUID.randomUUID(); "" }
        // Deletion: with a code sent to the account's phone (else to the one given) for "logoff" (the unbind
        // screen asks for a plain one), the account is marked for deletion after the grace days.
        server.on("logoff") { call ->
            val code = call.arg("vcode")
            // The unbind screen sends a plain form without the session: the code names the phone, and that the account.
            val user = call.user ?: state.phoneOfCode("", code)?.let { state.userByPhone(it) }
                ?: throw ApiError("4002", "验证码错误")
            val phone = user.phone.ifEmpty { call.arg("phone").let { if (it.isEmpty()) "" else decodePhone(it) } }
            if (!state.useCode(phone, "logoff", code) && !state.useCode(phone, "", code)) throw ApiError("4002", "验证码错误")
            val count = (user.fields["logoff_cnt"] as? Int ?: 0) + 1
            user.fields["logoff_cnt"] = count
            user.fields["logoff_time"] = System.currentTimeMillis() / 1000 + 3 * 24 * 3600
            user.fields["logoff_reason"] = call.arg("reason")
            // The app logs out at once past two applications (the account goes now), else it waits the grace days.
            if (count > 2) user.fields["logoff_status"] = 2
            count
        }
        server.on("CancelLogoffStatus") { call ->
            val user = call.me()
            user.fields["logoff_time"] = 0
            emptyMap<String, Any>()
        }
    }

    /** The other users with a complete profile (of the other sex only, if asked) whom [me] has not blocked and who do not hide from [me], by uid. */
    private fun others(state: BackendState, me: BackendState.User, otherSex: Boolean) = state.users.values.filter {
        it !== me && it.fields["Sex"] != "0" && (!otherSex || it.fields["Sex"] != me.fields["Sex"]) && !it.deleted() &&
            !state.social.hasBlocked(me.uid, it.uid) && "${it.uid}>${me.uid}" !in state.messages.hidden
    }.sortedBy { it.uid }

    /** Those of [users] who carry the call's label (any with none), 20 from the cursor lastIndex; and the next cursor. */
    private fun labelPage(call: Call, users: List<BackendState.User>): Pair<Int, List<BackendState.User>> {
        val label = call.arg("label")
        val from = call.arg("lastIndex").toIntOrNull() ?: 0
        val page = users.filter { label.isEmpty() || it.fields["Labels"].toString().split(',').contains(label) }.drop(from).take(20)
        return from + page.size to page
    }

    /**
     * One-key accost: up to 6 users of the other sex not yet greeted, a group at a time ("change others" moves on);
     * greeting a group starts a cooldown of [ACCOST_COOLDOWN] seconds.
     */
    private fun registerAccost(server: BackendServer, state: BackendState) {
        fun candidates(me: BackendState.User) = others(state, me, otherSex = true).filter { "${me.uid}>${it.uid}" !in state.greeted }
        fun group(me: BackendState.User): Map<String, Any> {
            val all = candidates(me)
            val from = (state.accostFrom[me.uid] ?: 0).let { if (it >= all.size) 0 else it }
            val left = ((state.accostAgainAt[me.uid] ?: 0L) - System.currentTimeMillis() / 1000).coerceAtLeast(0)
            return mapOf("next_second" to left, "change_status" to if (all.size > 6) 1 else 0,
                "data" to all.drop(from).take(6).map { mapOf("uid" to it.uid, "name" to it.fields["Name"], "headUrl" to it.fields["HeadUrl"]) })
        }
        server.on("GetFreeChatData") { call -> group(call.me()) }
        server.on("ChangeFreechatUidsData") { call ->
            val me = call.me()
            state.accostFrom[me.uid] = (state.accostFrom[me.uid] ?: 0) + 6
            group(me)
        }
        server.on("SetFreeChatData") { call ->
            val me = call.me()
            val now = System.currentTimeMillis() / 1000
            if ((state.accostAgainAt[me.uid] ?: 0L) > now) throw ApiError("4001", "搭讪冷却中")
            val uids = call.arg("to_uids").split(',').filter { it in state.users }
            if (uids.isEmpty()) throw ApiError("4001", "搭讪对象不能为空")
            uids.forEach { if (state.greeted.add("${me.uid}>$it")) MessageEndpoints.greet(state, me, state.users[it]!!) }
            state.accostAgainAt[me.uid] = now + ACCOST_COOLDOWN
            ACCOST_COOLDOWN
        }
    }

    private const val ACCOST_COOLDOWN = 300

    /** Uploads: a signature per file, then the file itself (Base64 in the form), answered with the URL it is served at. */
    private fun registerUploads(server: BackendServer, state: BackendState) {
        server.on("GetWsUploadSign") { call ->
            val user = call.me()
            val name = call.arg("file_name").substringAfterLast('/')
            if (name.isEmpty()) throw ApiError("4001", "文件名为空")
            val sign = UUID.randomUUID().toString().replace("-", "")
            state.uploadSigns[sign] = BackendState.UploadSign(user.uid, call.arg("uploadType"), name)
            sign
        }
        server.on("UploadFile") { call ->
            val sign = state.uploadSigns.remove(call.arg("sign")) ?: throw ApiError("4005", "上传签名无效")
            val bytes = runCatching { Base64.getDecoder().decode(call.arg("file")) }.getOrNull()
            if (bytes == null || bytes.isEmpty()) throw ApiError("4001", "文件为空")
            val path = "files/" + UUID.randomUUID().toString().replace("-", "") + "/" + URLEncoder.encode(sign.fileName, "UTF-8")
            state.files[path] = bytes
            server.log.add("upload ${sign.uid} type ${sign.uploadType} ${sign.fileName} ${bytes.size} bytes")
            // A real-person selfie (type 4) puts the user's real-person check under review.
            if (sign.uploadType == "4") state.users[sign.uid]?.fields?.set("HumanStatus", 2)
            server.baseUrl + path
        }
    }

    /** Phone numbers come in plain Base64, or AES (UnbindPhoneActivity) under the app's key. */
    private fun decodePhone(value: String): String {
        val plain = runCatching { String(Base64.getDecoder().decode(value)) }.getOrDefault("")
        return if (plain.matches(Regex("\\d+"))) plain else BackendServer.decryptText(value)
    }

    /** The app's UserData reads each profile field under its name with a lower-case first letter (an acronym, as IDStatus, stays). */
    fun userField(name: String) = if (name.getOrNull(1)?.isUpperCase() == true) name else name.replaceFirstChar { it.lowercaseChar() }
}
