// Stand-in for the app's own backend server and for the RongCloud IM server, neither of which can be had: the
// messaging endpoints (a chat partner's card, remarks, hiding, common phrases, moments invitations) and the IM
// relay that the IM stand-in (stubs/io/rong/) reaches on loopback under paths of its own (im/...): connect with
// the RY token, send, wait for the mailbox, upload media. Every user's mailbox is kept here.
package backend

import com.google.gson.Gson
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** What the messaging endpoints and the IM relay keep. */
class MessageState {
    /**
     * One message in a user's mailbox, as that user sees it: [targetId] is the other side of the conversation (the
     * sender of an incoming message; the recipient of the user's own), [content] the JSON that the registered type's
     * encode() writes. A control push keeps its fields in [push] instead; its Tk is added when it is delivered.
     */
    class Mail(val seq: Long, val uid: String, val objectName: String, val content: String, val senderUserId: String,
               val targetId: String, val type: String, val sentTime: Long, val push: Map<String, Any?>? = null)

    private val gson = Gson()
    private val nextSeq = AtomicLong()
    private val boxes: MutableMap<String, MutableList<Mail>> = ConcurrentHashMap()

    /** Users whose IM client is connected now (waiting on its mailbox): uid -> waits open. */
    val waiting: MutableMap<String, Int> = ConcurrentHashMap()

    /** Remarks one user gave another ("from>to" -> remark). */
    val remarks: MutableMap<String, String> = ConcurrentHashMap()

    /** "from>to": from hides from to (SetInvisibleToUser). */
    val hidden: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Intimacy between two users, by the pair's uids in order ("a<b"). */
    val favors: MutableMap<String, Int> = ConcurrentHashMap()

    /** "from>to": from asked to to post moments (InviteSendMoments), once. */
    val momentsInvites: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A common phrase: status 0 waits for review, 1 passed, 2 refused. */
    class Phrase(val id: String, val content: String, @Volatile var status: Int = 0)
    val phrases: MutableMap<String, MutableList<Phrase>> = ConcurrentHashMap()
    private val nextPhrase = AtomicLong()

    /** The quick words every chat offers, before the user's own passed phrases. */
    val shortcutWords = listOf("你好呀", "在干嘛呢？", "可以认识一下吗？")

    /** What a greeting says when the greeter has no passed text greeting of their own. */
    var defaultGreeting = "你好，很高兴认识你"

    fun favors(a: String, b: String): Int = favors[if (a < b) "$a<$b" else "$b<$a"] ?: 0

    fun setFavors(a: String, b: String, value: Int) {
        favors[if (a < b) "$a<$b" else "$b<$a"] = value
    }

    fun box(uid: String): List<Mail> = boxes[uid].orEmpty().let { synchronized(it) { it.toList() } }

    private fun deliver(to: String, mail: Mail) {
        val box = boxes.getOrPut(to) { mutableListOf() }
        synchronized(box) {
            box.add(mail)
            (box as Object).notifyAll()
        }
    }

    /**
     * Sends [content] (the fields of a message of the registered type [objectName]) from [from] to [to]: into
     * [to]'s mailbox in the conversation with [from] ("system" is the official notices' conversation, of type
     * SYSTEM), and with [copyToSender] into [from]'s as the sender's own. The message's uid.
     */
    fun send(from: String, to: String, objectName: String, content: Map<String, Any?>, copyToSender: Boolean = false,
             uid: String = UUID.randomUUID().toString()): String {
        val json = gson.toJson(content)
        val now = System.currentTimeMillis()
        deliver(to, Mail(nextSeq.incrementAndGet(), uid, objectName, json, from, from, if (from == "system") "SYSTEM" else "PRIVATE", now))
        if (copyToSender) deliver(from, Mail(nextSeq.incrementAndGet(), uid, objectName, json, from, to, "PRIVATE", now))
        return uid
    }

    fun text(from: String, to: String, text: String, copyToSender: Boolean = false) =
        send(from, to, "RC:TxtMsg", mapOf("content" to text), copyToSender)

    /** A rich-text notice (HTML, its links `<a href="TYPE*VALUE">`) in [to]'s conversation with [from] (the official "system", or the assistant "100000"). */
    fun notice(to: String, html: String, from: String = "system") = send(from, to, "RCD:HtmlMsg", mapOf("content" to html))

    /** A control push (ServerPush) of [operation] with [fields] to [to]; its Tk (the MD5 of [to]'s token then) is added at delivery. */
    fun push(to: String, operation: String, fields: Map<String, Any?> = emptyMap()) =
        deliver(to, Mail(nextSeq.incrementAndGet(), UUID.randomUUID().toString(), "ServerPush", "", "system", "system", "SYSTEM",
            System.currentTimeMillis(), fields + ("operation" to operation)))

    /** The mail of [uid] after [after], waiting up to [ms] for some to come. */
    fun waitFor(uid: String, after: Long, ms: Long): List<Mail> {
        val box = boxes.getOrPut(uid) { mutableListOf() }
        val end = System.currentTimeMillis() + ms
        synchronized(box) {
            while (box.none { it.seq > after } && System.currentTimeMillis() < end) (box as Object).wait(end - System.currentTimeMillis())
            return box.filter { it.seq > after }
        }
    }

    fun phrases(uid: String): MutableList<Phrase> = phrases.getOrPut(uid) { java.util.concurrent.CopyOnWriteArrayList() }

    fun newPhrase(uid: String, content: String) = Phrase(nextPhrase.incrementAndGet().toString(), content).also { phrases(uid) += it }

    /** The review of a phrase (a test's or the operator's own call): passed (1) or refused (2). */
    fun review(uid: String, id: String, passed: Boolean) {
        phrases(uid).first { it.id == id }.status = if (passed) 1 else 2
    }
}

object MessageEndpoints {
    private val gson = Gson()

    /** How long the relay holds a wait for mail open before answering that there is none. */
    private const val WAIT_MS = 20_000L

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02X".format(it) }

    /** Another user as [me] sees them in a chat: the fields of the chat list's rows (BatchGetOthersUserData). */
    fun card(state: BackendState, me: BackendState.User, u: BackendState.User): Map<String, Any?> = mapOf(
        "uid" to u.uid, "name" to u.fields["Name"], "headUrl" to u.fields["HeadUrl"],
        "remark_name" to state.messages.remarks["${me.uid}>${u.uid}"].orEmpty(), "favors" to state.messages.favors(me.uid, u.uid),
        "vip_state" to number(u.fields["VipState"]), "super_vip_state" to number(u.fields["SuperVipState"])
    )

    private fun number(value: Any?): Int = value?.toString()?.toDoubleOrNull()?.toInt() ?: 0

    fun register(server: BackendServer) {
        val state = server.state
        val messages = state.messages
        fun imUser(call: Call): BackendState.User =
            state.users.values.firstOrNull { it.rcToken == call.arg("token") } ?: throw ApiError("31004", "token 无效")

        // The IM relay. A token resolves to the user the backend issued it to (RemoveRyToken's rotation voids the old one).
        server.on("im/connect") { call -> mapOf("uid" to imUser(call).uid) }
        server.on("im/send") { call ->
            val me = imUser(call)
            val to = state.users[call.arg("targetId")]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "接收者不存在")
            // Who blocked the sender gets no more of their messages.
            if (state.social.hasBlocked(to.uid, me.uid)) throw ApiError("405", "已被对方拉黑")
            val content = gson.fromJson(call.arg("content"), Map::class.java).mapKeys { it.key.toString() }
            messages.send(me.uid, to.uid, call.arg("objectName"), content, uid = call.arg("messageUid").ifEmpty { UUID.randomUUID().toString() })
            mapOf("sentTime" to System.currentTimeMillis())
        }
        // The mail after the cursor `after`, as soon as there is some (a wait is not work in flight for the test driver).
        server.on("im/poll") { call ->
            val me = imUser(call)
            messages.waiting.merge(me.uid, 1, Int::plus)
            server.inFlight.decrementAndGet()
            val mails = try {
                messages.waitFor(me.uid, call.arg("after").toLongOrNull() ?: 0, WAIT_MS)
            } finally {
                server.inFlight.incrementAndGet()
                messages.waiting.merge(me.uid, -1, Int::plus)
            }
            mapOf("mails" to mails.map { m ->
                mapOf("seq" to m.seq, "uid" to m.uid, "objectName" to m.objectName, "senderUserId" to m.senderUserId,
                    "targetId" to m.targetId, "type" to m.type, "sentTime" to m.sentTime,
                    "content" to (m.push?.let { gson.toJson(mapOf("content" to gson.toJson(it + ("Tk" to md5(me.token))))) } ?: m.content))
            })
        }
        server.on("im/upload") { call ->
            imUser(call)
            val bytes = runCatching { Base64.getDecoder().decode(call.arg("file")) }.getOrNull()
            if (bytes == null || bytes.isEmpty()) throw ApiError("4001", "文件为空")
            val path = "files/" + UUID.randomUUID().toString().replace("-", "") + "/" + call.arg("name").substringAfterLast('/')
            state.files[path] = bytes
            mapOf("url" to server.baseUrl + path)
        }

        // A chat partner's card (the official and assistant ids are no users: 4001, which keeps the session).
        server.on("GetOtherUserInfo") { call ->
            val me = call.me()
            val u = call.other(state, "toUid")
            val images = state.feed.moments.filter { it.uid == u.uid && it.images.isNotEmpty() }.map { it.images.substringBefore(',') }
            card(state, me, u) + mapOf("age" to u.fields["Age"]?.toString(), "desc" to u.fields["Desc"],
                "maritalStatus" to u.fields["MaritalStatus"]?.toString(), "humanStatus" to number(u.fields["HumanStatus"]),
                "counselorStatus" to number(u.fields["CounselorStatus"]), "city" to u.fields["CityName"],
                "closeLocation" to number(u.fields["CloseLocation"]),
                "online" to if ((messages.waiting[u.uid] ?: 0) > 0 && "${u.uid}>${me.uid}" !in messages.hidden) 1 else 0,
                "is_black" to if (state.social.hasBlocked(me.uid, u.uid)) 1 else 0,
                "in_visible" to if ("${me.uid}>${u.uid}" in messages.hidden) 1 else 0,
                "moments_images" to images.joinToString(","),
                "moments_invite" to if ("${me.uid}>${u.uid}" in messages.momentsInvites) 0 else 1) + LoverEndpoints.status(state, me.uid, u.uid)
        }
        server.on("BatchGetOthersUserData") { call ->
            val me = call.me()
            call.arg("toUids").split(',').mapNotNull { state.users[it] }.map { card(state, me, it) }
        }
        server.on("SetOtherRemarkName") { call ->
            val me = call.me()
            val u = call.other(state, "toUid")
            messages.remarks["${me.uid}>${u.uid}"] = call.arg("remark_name").trim()
            emptyMap<String, Any>()
        }
        // Hiding from a user is a super VIP's privilege.
        server.on("SetInvisibleToUser") { call ->
            val me = call.me()
            val u = call.other(state, "to_uid")
            if (call.arg("field_value") == "1") {
                if (number(me.fields["SuperVipState"]) != 1) throw ApiError("4049", "高级vip专属特权")
                messages.hidden += "${me.uid}>${u.uid}"
            } else messages.hidden -= "${me.uid}>${u.uid}"
            emptyMap<String, Any>()
        }
        // Asking a partner to post moments: once, and they get a notice whose link opens the publishing screen.
        server.on("InviteSendMoments") { call ->
            val me = call.me()
            val u = call.other(state, "to_uid")
            if (!messages.momentsInvites.add("${me.uid}>${u.uid}")) throw ApiError("4001", "已经邀请过了")
            messages.send(me.uid, u.uid, "RCD:HtmlMsg", mapOf("content" to "${me.fields["Name"]}想看看你的动态，<a href=\"17\">去发布</a>"))
            "ok"
        }

        // Common phrases: a new one waits for review; an id with no content deletes that one, with content replaces it.
        server.on("GetUserShortcutWord") { call ->
            mapOf("list" to messages.shortcutWords + messages.phrases(call.me().uid).filter { it.status == 1 }.map { it.content })
        }
        server.on("GetUserOftenWords") { call ->
            mapOf("list" to messages.phrases(call.me().uid).map { mapOf("id" to it.id, "content" to it.content, "status" to it.status) })
        }
        server.on("SetUserOftenWords") { call ->
            val me = call.me()
            val content = call.arg("content").trim()
            if (content.isEmpty()) {
                if (!messages.phrases(me.uid).removeIf { it.id == call.arg("id") }) throw ApiError("4001", "常用语不存在")
            } else {
                if (content.length > 30) throw ApiError("4001", "常用语最多30字")
                messages.phrases(me.uid).removeIf { it.id == call.arg("id") }
                messages.newPhrase(me.uid, content)
            }
            emptyMap<String, Any>()
        }
    }

    /** A greeting from [me] to [to] (say hi, one-key accost): [me]'s passed text greeting, in both mailboxes. */
    fun greet(state: BackendState, me: BackendState.User, to: BackendState.User) {
        val text = state.prefs.setCalls(me.uid, "text").firstOrNull { it.status == 1 }?.content ?: state.messages.defaultGreeting
        state.messages.text(me.uid, to.uid, text, copyToSender = true)
    }
}
