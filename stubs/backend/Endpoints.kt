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
            call.arg("fileds").split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .associate { userField(it) to user.fields[it] }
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
            }
            call.arg("invite_code").ifEmpty { null }?.let { user.fields["InviteCode"] = it }
            ""
        }
        // Recommended users: the other complete profiles, 20 a page from the cursor lastIndex; a label keeps those who carry it.
        server.on("GetRecommendList") { call ->
            val me = call.me()
            val label = call.arg("label")
            val others = state.users.values.filter { it !== me && it.fields["Sex"] != "0" && !it.deleted() }
                .filter { label.isEmpty() || it.fields["Labels"].toString().split(',').contains(label) }.sortedBy { it.uid }
            val from = call.arg("lastIndex").toIntOrNull() ?: 0
            val page = others.drop(from).take(20)
            mapOf("nextIndex" to from + page.size, "list" to page.map { u -> u.fields.mapKeys { userField(it.key) } + ("uid" to u.uid) })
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
            server.baseUrl + path
        }
    }

    /** Phone numbers come in plain Base64, or AES (UnbindPhoneActivity) under the app's key. */
    private fun decodePhone(value: String): String {
        val plain = runCatching { String(Base64.getDecoder().decode(value)) }.getOrDefault("")
        return if (plain.matches(Regex("\\d+"))) plain else BackendServer.decryptText(value)
    }

    /** The app's UserData reads each profile field under its name with a lower-case first letter. */
    private fun userField(name: String) = name.replaceFirstChar { it.lowercaseChar() }
}
