// Stand-in for the app's own backend server and for RongCloud's call server, neither of which can be had: the call
// endpoints (the checks before a call is placed or taken, the answers to video invitations, speed matching, call
// records and their billing, no-face reports) and their state; and the far side of a call, which the start program
// and the tests play as the other person's app would: it places, answers, refuses and hangs up calls through the IM
// relay's mailboxes, with the call signals of the CallLib stand-in ("RC:VCSignal"; its own are copied to its mailbox,
// so a user's mailbox holds each call they were in).
package backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** What the call endpoints keep, and the far side of calls. */
class CallState(private val state: BackendState) {
    private val gson = Gson()

    /** The speed-match settings (GetSpeedMatchConfig; coins and diamonds in fen, man_wait in seconds). */
    val matchConfig: MutableMap<String, Int> = ConcurrentHashMap(mapOf("man_wait" to 5, "man_cancel_gold" to 1000,
        "audio_gold" to 3000, "video_gold" to 6000, "audio_diamond" to 1500, "video_diamond" to 3000, "woman_cancel_maxcnt" to 3))

    /** Calls a user may place or take a day (more: 4063), and how many each did ("uid@epochDay"). */
    var dailyCalls = 50
    val callsToday: MutableMap<String, Int> = ConcurrentHashMap()

    /** Speed matching: the users waiting by match type (1 voice, 2 video), the first first. */
    val waiting: MutableMap<Int, MutableList<String>> = ConcurrentHashMap(mapOf(1 to mutableListOf(), 2 to mutableListOf()))

    /** Paired women, by uid: the man they are to call. A woman who leaves before the call counts a cancel. */
    val paired: MutableMap<String, String> = ConcurrentHashMap()
    val cancels: MutableMap<String, Int> = ConcurrentHashMap()
    val cancelledAt: MutableMap<String, Long> = ConcurrentHashMap()

    /** Users whose app the start program or a test plays in speed matching: paired, such a woman places the call herself. */
    val played: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A man's answer to a woman's video invitation (BackCallVideoResNotice), "woman>man": 1 accepted, 0 refused. */
    val inviteAnswers: MutableMap<String, Int> = ConcurrentHashMap()

    /** A finished call as its caller's app reported it (times in epoch s); each side may delete it from their list. */
    class Record(val id: String, val caller: String, val callee: String, val callType: String, val status: Int,
                 val start: Long, val end: Long, val duration: Long) {
        val deletedBy: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val connected get() = status == 1 && duration > 0
    }

    val records: MutableList<Record> = Collections.synchronizedList(mutableListOf())

    /** The video calls a user reported as showing no face, by uid: their session ids. */
    val faceReports: MutableMap<String, MutableSet<String>> = ConcurrentHashMap()

    /** One call as a user's mailbox tells it: who called whom, its media (AUDIO/VIDEO), extra, and when it was answered and ended (ms). */
    class Ongoing(val callId: String, val caller: String, val callee: String, val media: String, val extra: String?, val start: Long) {
        var activeAt = 0L
        var endedAt = 0L
    }

    /** The calls that [uid] was in, in the order they were placed. */
    fun calls(uid: String): List<Ongoing> {
        val calls = LinkedHashMap<String, Ongoing>()
        for (m in state.messages.box(uid).filter { it.objectName == SIGNAL }) {
            val json = JsonParser.parseString(m.content).asJsonObject
            val id = json["callId"].asString
            when (json["kind"].asString) {
                "invite" -> calls[id] = Ongoing(id, m.senderUserId, if (m.senderUserId == uid) m.targetId else uid,
                    json["mediaType"].asString, json["extra"]?.asString, m.sentTime)
                "accept" -> calls[id]?.activeAt = m.sentTime
                else -> calls[id]?.endedAt = m.sentTime
            }
        }
        return calls.values.toList()
    }

    /** The call [uid] is in now (ringing or answered), or null. */
    fun current(uid: String): Ongoing? = calls(uid).lastOrNull { it.endedAt == 0L }

    private fun signal(from: String, to: String, kind: String, callId: String, media: String? = null, extra: String? = null) =
        state.messages.send(from, to, SIGNAL, mapOf("kind" to kind, "callId" to callId, "mediaType" to media, "extra" to extra), copyToSender = true)

    /** The far side places a call from [from] to [to] ("voice" or "video"), with the app's [extra]; its id. */
    fun place(from: String, to: String, media: String, extra: String? = null): String {
        listOf(from, to).forEach { state.users[it] ?: throw ApiError("4001", "用户不存在: $it") }
        val id = UUID.randomUUID().toString()
        signal(from, to, "invite", id, if (media == "video") "VIDEO" else "AUDIO", extra)
        return id
    }

    /**
     * The far side of [me]'s current call acts: "answer" or "refuse" (or "busy") a call that rings it, "hangup" any.
     * The other person's app would check and bill its own side; that is not played.
     */
    fun far(me: String, action: String) {
        // The far side's mailbox holds the call (what [me]'s device sent goes there, not into [me]'s).
        val call = state.users.keys.filter { it != me }.firstNotNullOfOrNull { uid -> current(uid)?.takeIf { me == it.caller || me == it.callee } }
            ?: throw ApiError("4001", "没有进行中的通话")
        val far = if (call.caller == me) call.callee else call.caller
        val ringing = call.activeAt == 0L && call.callee == far
        val kind = when (action) {
            "answer" -> "accept"
            "refuse", "busy" -> action
            "hangup" -> "hangup"
            else -> throw ApiError("4001", "answer, refuse, busy or hangup")
        }
        if (kind != "hangup" && !ringing) throw ApiError("4001", "对方没有来电可接")
        signal(far, me, kind, call.callId)
    }

    /** A video invitation from a woman to [to] (CallVideoToUserNotice), so many a day (4116): the invited user's app shows it (AlertPop 10). */
    fun invite(me: BackendState.User, to: BackendState.User) {
        if (state.videoInvitesLeft(me.uid) <= 0) throw ApiError("4116", "今日视频邀约次数已用完")
        state.videoInvites["${me.uid}>${to.uid}"] = LocalDate.now().toEpochDay()
        state.messages.push(to.uid, "AlertPop", mapOf("value" to 10, "extra" to gson.toJson(mapOf("uid" to me.uid.toInt(),
            "name" to me.fields["Name"], "age" to me.fields["Age"]?.toString(), "head_url" to me.fields["HeadUrl"],
            "video_message_price" to (me.fields["VideoPrice"] ?: 0)))))
    }

    /**
     * [uid] starts speed matching of [type] (1 voice, 2 video): paired with the first waiting user of the other sex, the
     * woman hears it (MatchSuccess) and calls; else [uid] waits. A played woman ([played]) places the call at once.
     */
    fun match(uid: String, type: Int) {
        val me = state.users[uid] ?: throw ApiError("4001", "用户不存在")
        waiting.values.forEach { synchronized(it) { it.remove(uid) } }
        val pool = waiting[type] ?: throw ApiError("4001", "参数错误")
        val other = synchronized(pool) {
            val found = pool.firstOrNull {
                state.users[it]?.fields?.get("Sex") != me.fields["Sex"] && !state.social.hasBlocked(it, uid) && !state.social.hasBlocked(uid, it)
            }
            if (found == null) pool.add(uid) else pool.remove(found)
            found
        } ?: return
        val (woman, man) = if (me.fields["Sex"] == "2") me to state.users[other]!! else state.users[other]!! to me
        paired[woman.uid] = man.uid
        state.messages.push(woman.uid, "MatchSuccess", mapOf("T" to System.currentTimeMillis() / 1000, "match_type" to type,
            "uid" to man.uid, "name" to man.fields["Name"], "head_url" to man.fields["HeadUrl"]))
        if (woman.uid in played) {
            paired.remove(woman.uid)
            place(woman.uid, man.uid, if (type == 1) "voice" else "video", gson.toJson(mapOf("matchType" to type + 2, "uid" to man.uid)))
        }
    }

    fun number(value: Any?): Int = value?.toString()?.toDoubleOrNull()?.toInt() ?: 0

    /** The checks before [me] places (or takes) a call of [mediaType] (1 voice, 2 video, 3 and 4 matched) with [other]. */
    fun check(me: BackendState.User, other: BackendState.User, mediaType: Int) {
        if (state.social.hasBlocked(other.uid, me.uid) || state.social.hasBlocked(me.uid, other.uid)) throw ApiError("4001", "对方暂时无法接通")
        if (me.fields["Sex"] == "2" && number(me.fields["HumanStatus"]) != 1) throw ApiError("4061", "真人认证后才能通话")
        val today = "${me.uid}@${LocalDate.now().toEpochDay()}"
        if ((callsToday[today] ?: 0) >= dailyCalls) throw ApiError("4063", "今日通话次数已达上限")
        // The man pays a minute at least: a woman's price, or the matched call's.
        if (me.fields["Sex"] == "1" && other.fields["Sex"] == "2") {
            val price = when (mediaType) {
                1 -> number(other.fields["AudioPrice"]); 2 -> number(other.fields["VideoPrice"])
                3 -> matchConfig["audio_gold"]!!; else -> matchConfig["video_gold"]!!
            }
            if (state.wallet.balance(me) < price) throw ApiError("4013", "余额不足")
        }
        callsToday.merge(today, 1, Int::plus)
    }

    /** Keeps the call its caller reported; a connected call's minutes go from the man's coins to the woman's diamonds. */
    fun report(record: Record) {
        records += record
        val caller = state.users[record.caller] ?: return
        val callee = state.users[record.callee] ?: return
        val (man, woman) = if (caller.fields["Sex"] == "1") caller to callee else callee to caller
        if (!record.connected || man.fields["Sex"] != "1" || woman.fields["Sex"] != "2") return
        val price = number(woman.fields[if (record.callType == "audio") "AudioPrice" else "VideoPrice"])
        val cost = minOf((record.duration + 59) / 60 * price, state.wallet.balance(man).toLong()).toInt()
        if (cost <= 0) return
        val title = if (record.callType == "audio") "语音通话" else "视频通话"
        state.wallet.debit(man, cost, title, woman.uid)
        state.wallet.credit(woman, cost, title, curType = 3, fromUid = man.uid)
    }

    companion object {
        const val SIGNAL = "RC:VCSignal"
    }
}

object CallEndpoints {
    private val gson = Gson()

    /** A user's approved call video (a greeting of type video, passed), as the lists and the home page give it. */
    fun callVideos(state: BackendState, u: BackendState.User) =
        state.prefs.setCalls(u.uid, "video").filter { it.status == 1 }.map { mapOf("id" to it.id, "content" to it.content, "status" to it.status) }

    fun register(server: BackendServer) {
        val state = server.state
        val calls = state.calls

        // Before a call is placed (is_caller 1) or taken (2): 4013 too few coins for a minute, 4061 a woman not verified
        // in person, 4063 the day's calls used up. Taking a matched call ends the woman's cancels in a row.
        server.on("CallMessageAudioVideo") { call ->
            val me = call.me()
            val to = call.other(state, "to_uid")
            val media = call.arg("media_type").toIntOrNull()?.takeIf { it in 1..4 } ?: throw ApiError("4001", "参数错误")
            calls.check(me, to, media)
            if (media >= 3) listOf(me, to).forEach { calls.cancels.remove(it.uid); calls.paired.remove(it.uid) }
            ""
        }
        // A man's answer to a woman's video invitation of today (res 1 accepted, 0 refused).
        server.on("BackCallVideoResNotice") { call ->
            val me = call.me()
            val from = call.other(state, "to_uid")
            if (state.videoInvites["${from.uid}>${me.uid}"] != LocalDate.now().toEpochDay()) throw ApiError("4001", "邀请已失效")
            calls.inviteAnswers["${from.uid}>${me.uid}"] = if (call.arg("res") == "1") 1 else 0
            ""
        }

        // Speed matching: the settings and the user's chat count (the texts they sent), waiting and pairing, leaving.
        server.on("GetSpeedMatchConfig") { call ->
            val me = call.me()
            val sent = state.users.keys.filter { it != me.uid }.sumOf { uid ->
                state.messages.box(uid).count { it.senderUserId == me.uid && it.targetId == me.uid && it.objectName == "RC:TxtMsg" }
            }
            calls.matchConfig + ("chat_cnt" to sent)
        }
        // A man pays a minute of the matched call at least (4013); a woman who left too many matches in a row waits ten minutes (4111).
        server.on("StartSpeedMatching") { call ->
            val me = call.me()
            val type = call.arg("match_type").toIntOrNull()?.takeIf { it == 1 || it == 2 } ?: throw ApiError("4001", "参数错误")
            val max = calls.matchConfig["woman_cancel_maxcnt"]!!
            if (me.fields["Sex"] == "2" && (calls.cancels[me.uid] ?: 0) >= max) {
                if (System.currentTimeMillis() / 1000 - (calls.cancelledAt[me.uid] ?: 0) < 600)
                    throw ApiError("4111", "暂不能速配", "您已连续取消${max}次速配，请10分钟后再试。是否重新速配？")
                calls.cancels.remove(me.uid)
            }
            if (me.fields["Sex"] == "1" && state.wallet.balance(me) < calls.matchConfig[if (type == 1) "audio_gold" else "video_gold"]!!)
                throw ApiError("4013", "余额不足")
            calls.match(me.uid, type)
            ""
        }
        server.on("CloseSpeedMatching") { call ->
            val me = call.me()
            calls.waiting.values.forEach { synchronized(it) { it.remove(me.uid) } }
            if (calls.paired.remove(me.uid) != null) {
                calls.cancels.merge(me.uid, 1, Int::plus)
                calls.cancelledAt[me.uid] = System.currentTimeMillis() / 1000
            }
            gson.toJson(mapOf("cancel_cnt" to (calls.cancels[me.uid] ?: 0)))
        }

        // The caller's app reports each call that ended (status 1 hung up, 2 other, 3 refused, 4 busy).
        server.on("ReportUserCallRecord") { call ->
            val me = call.me()
            val to = call.other(state, "dst_uid")
            fun long(key: String) = call.arg(key).toLongOrNull() ?: 0L
            calls.report(CallState.Record(UUID.randomUUID().toString().take(8), me.uid, to.uid, call.arg("call_type"),
                call.arg("status").toIntOrNull() ?: 2, long("start_time"), long("end_time"), long("duration")))
            ""
        }
        // The user's calls, newest first, 20 a page (last_index counts pages); status 1 the connected ones, 2 the others.
        server.on("GetUserCallRecordList") { call ->
            val me = call.me()
            val status = call.arg("status")
            val mine = synchronized(calls.records) { calls.records.toList() }.filter {
                (it.caller == me.uid || it.callee == me.uid) && me.uid !in it.deletedBy &&
                    (status == "1" && it.connected || status == "2" && !it.connected || status != "1" && status != "2")
            }.sortedByDescending { it.start }
            val page = mine.drop((call.arg("last_index").toIntOrNull() ?: 0) * 20).take(20)
            mapOf("list" to page.map {
                val u = state.users[if (it.caller == me.uid) it.callee else it.caller]
                mapOf("id" to it.id, "caller_id" to it.caller, "callee_id" to it.callee, "call_type" to it.callType,
                    "status" to if (it.connected) 1 else 2, "start_time" to it.start, "duration" to it.duration,
                    "name" to u?.fields?.get("Name"), "head_url" to u?.fields?.get("HeadUrl"),
                    "vipState" to calls.number(u?.fields?.get("VipState")), "superVipState" to calls.number(u?.fields?.get("SuperVipState")))
            })
        }
        server.on("DeleteUserCallRecord") { call ->
            val me = call.me()
            val record = calls.records.firstOrNull { it.id == call.arg("id") && (it.caller == me.uid || it.callee == me.uid) && me.uid !in it.deletedBy }
                ?: throw ApiError("4001", "记录不存在")
            record.deletedBy += me.uid
            ""
        }
        // A video call that showed no face for its first half minute; the user's reports so far.
        server.on("ReportAudioVideoFace") { call ->
            val me = call.me()
            val session = call.arg("session_id").ifEmpty { throw ApiError("4001", "参数错误") }
            calls.faceReports.getOrPut(me.uid) { ConcurrentHashMap.newKeySet() }.add(session)
            calls.faceReports[me.uid]!!.size
        }
    }
}
