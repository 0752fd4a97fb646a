// Stand-in for the app's own backend server: the preference endpoints (prices, greetings, photos, privacy, youth mode) and their state.
package backend

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** What the preference endpoints keep. */
class PrefsState {
    /** The price fields of a user (fen) by the type the app sends, and the fields of the two call switches. */
    val priceFields = mapOf("txt" to "TextPrice", "audio" to "AudioPrice", "video" to "VideoPrice")
    val switchFields = mapOf("audio" to "AudioSwitch", "video" to "VideoSwitch")

    /** A greeting setting of a user: text, audio ("url,secs"), image or video; status 0 in review, 1 passed, 2 refused. */
    class SetCall(val id: String, val uid: String, val type: String, @Volatile var content: String, @Volatile var status: Int = 0)

    val setCalls: MutableList<SetCall> = Collections.synchronizedList(mutableListOf())
    private val nextId = AtomicLong(0)

    fun newId(): String = nextId.incrementAndGet().toString()

    /** The youth mode passwords, by uid (the mode itself is the user's Young_model: 1 on, 2 turned off). */
    val youngPasswords: MutableMap<String, String> = ConcurrentHashMap()

    /** The user's greetings of [type], oldest first. */
    fun setCalls(uid: String, type: String): List<SetCall> = synchronized(setCalls) { setCalls.filter { it.uid == uid && it.type == type } }
}

object PrefsEndpoints {
    fun register(server: BackendServer) {
        val state = server.state
        val prefs = state.prefs

        fun number(value: Any?): Int = value?.toString()?.toDoubleOrNull()?.toInt() ?: 0

        // A user's message and call prices (fen) and whether they take voice and video calls: one's own, or toUid's.
        server.on("GetMessagePrice") { call ->
            val me = call.me()
            val user = call.arg("toUid").ifEmpty { null }?.let { state.users[it] ?: throw ApiError("4001", "用户不存在") } ?: me
            mapOf("text_price" to number(user.fields["TextPrice"]), "audio_price" to number(user.fields["AudioPrice"]),
                "video_price" to number(user.fields["VideoPrice"]), "audio_switch" to number(user.fields["AudioSwitch"]),
                "video_switch" to number(user.fields["VideoSwitch"]))
        }
        // Only women set prices.
        server.on("SetMessagePrice") { call ->
            val user = call.me()
            val field = prefs.priceFields[call.arg("type")] ?: throw ApiError("4001", "参数错误")
            val price = call.arg("price").toIntOrNull()?.takeIf { it >= 0 } ?: throw ApiError("4001", "价格错误")
            if (user.fields["Sex"] != "2") throw ApiError("4001", "仅女用户可设置收费")
            user.fields[field] = price
            emptyMap<String, Any>()
        }
        server.on("SetPrivateMessageSwitch") { call ->
            val user = call.me()
            val field = prefs.switchFields[call.arg("type")] ?: throw ApiError("4001", "参数错误")
            user.fields[field] = if (call.arg("switch") == "1") 1 else 0
            emptyMap<String, Any>()
        }

        // Greeting settings, by type; a new or changed one waits for review.
        server.on("GetUserSetCalls") { call ->
            val user = call.me()
            listOf("video", "text", "audio", "image").associateWith { type ->
                prefs.setCalls(user.uid, type).map { mapOf("id" to it.id, "content" to it.content, "status" to it.status) }
            }
        }
        server.on("SetUserSetCalls") { call ->
            val user = call.me()
            val type = call.arg("type")
            val content = call.arg("content")
            if (type !in listOf("video", "text", "audio", "image")) throw ApiError("4001", "参数错误")
            if (content.isBlank()) throw ApiError("4001", "内容不能为空")
            val id = call.arg("id").ifEmpty { "0" }
            // Answered with the setting's id (UploadVideoActivity reads a String).
            if (id == "0") {
                PrefsState.SetCall(prefs.newId(), user.uid, type, content).also { prefs.setCalls += it }.id
            } else {
                val item = prefs.setCalls(user.uid, type).firstOrNull { it.id == id } ?: throw ApiError("4001", "内容不存在")
                item.content = content
                item.status = 0
                item.id
            }
        }
        server.on("DelUserSetCalls") { call ->
            val user = call.me()
            if (!prefs.setCalls.removeIf { it.uid == user.uid && it.id == call.arg("id") }) throw ApiError("4001", "内容不存在")
            emptyMap<String, Any>()
        }

        // Profile photos: type 1 hands in the whole list waiting for review (Cover_wait), type 2 removes one photo.
        server.on("UpdateUserCoverInfo") { call ->
            val user = call.me()
            fun list(field: String) = user.fields[field]?.toString().orEmpty().split(',').filter { it.isNotBlank() }
            val cover = call.arg("Cover")
            when (call.arg("type")) {
                "1" -> {
                    val pending = cover.split(',').filter { it.isNotBlank() }
                    if (pending.size + list("Cover").size > 6) throw ApiError("4001", "最多上传6张形象照")
                    user.fields["Cover_wait"] = pending.joinToString(",")
                }
                "2" -> {
                    if (cover !in list("Cover") + list("Cover_wait")) throw ApiError("4001", "照片不存在")
                    user.fields["Cover"] = (list("Cover") - cover).joinToString(",")
                    user.fields["Cover_wait"] = (list("Cover_wait") - cover).joinToString(",")
                }
                else -> throw ApiError("4001", "参数错误")
            }
            emptyMap<String, Any>()
        }

        // Hiding one's wealth or charm level is a super VIP's privilege.
        server.on("SetHideWeathOrCharm") { call ->
            val user = call.me()
            val field = when (call.arg("field")) { "wealth" -> "HideWealth"; "charm" -> "HideCharm"; else -> throw ApiError("4001", "参数错误") }
            if (number(user.fields["SuperVipState"]) != 1) throw ApiError("4001", "开启失败 高级vip专属特权")
            user.fields[field] = if (call.arg("field_value") == "1") 1 else 0
            ""
        }

        // Youth mode: turned on (model_type 1) with a four-digit password, turned off (2) only with that password.
        server.on("SetYoungModel") { call ->
            val user = call.me()
            val pwd = call.arg("model_pwd")
            when (call.arg("model_type")) {
                "1" -> {
                    if (!pwd.matches(Regex("\\d{4}"))) throw ApiError("4001", "请输入4位数字密码")
                    prefs.youngPasswords[user.uid] = pwd
                    user.fields["Young_model"] = 1
                }
                "2" -> {
                    if (number(user.fields["Young_model"]) != 1) throw ApiError("4001", "青少年模式未开启")
                    if (prefs.youngPasswords[user.uid] != pwd) throw ApiError("4001", "密码错误")
                    user.fields["Young_model"] = 2
                }
                else -> throw ApiError("4001", "参数错误")
            }
            emptyMap<String, Any>()
        }
    }
}
