// Stand-in for the app's own backend server: lover spaces (the invitation and its answer, pushed to the other side;
// the space's daily check-in, tasks and medals; unbinding), computed from the pair's intimacy and what they did.
package backend

import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/** What the lover-space endpoints keep. */
class LoverState {
    /** Invitations waiting for an answer, "from>to". */
    val invites: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Open lover spaces by the pair's uids in order ("a<b"): since when (epoch s). */
    val spaces: MutableMap<String, Long> = ConcurrentHashMap()

    /** The days each of a pair clocked in: "a<b|uid" -> days. */
    val clockIns: MutableMap<String, MutableSet<LocalDate>> = ConcurrentHashMap()

    /** The intimacy from which two users may open a lover space (where the chat shows its way in). */
    var openFavors = 10000

    /** The intimacy a day adds once both clocked in, and the coins (fen) each gets at every 30 such days in a row. */
    var clockInFavors = 2000
    var clockIn30Gold = 3000

    /** The intimacy levels (sysFavorsData) from which text, voice and video are free. */
    var textFreeLevel = 3
    var audioFreeLevel = 4
    var videoFreeLevel = 5

    /** Today, as the check-in counts days (a test may move it). */
    var today: () -> LocalDate = { LocalDate.now() }

    fun pair(a: String, b: String) = if (a < b) "$a<$b" else "$b<$a"

    fun days(a: String, b: String, uid: String): MutableSet<LocalDate> = clockIns.getOrPut(pair(a, b) + "|" + uid) { ConcurrentHashMap.newKeySet() }
}

object LoverEndpoints {
    private val gson = Gson()
    private val month = DateTimeFormatter.ofPattern("yyyyMM")

    /** Since when (epoch s) the two have a lover space; 0 for none. */
    fun since(state: BackendState, a: String, b: String): Long = state.lover.spaces[state.lover.pair(a, b)] ?: 0L

    /** How [me] stands with [other]: 1 a space is open, 2 [me] invited, 3 [other] invited [me], 0 none (GetOtherUserInfo). */
    fun status(state: BackendState, me: String, other: String): Map<String, Int> {
        val lover = state.lover
        val status = when {
            since(state, me, other) > 0 -> 1
            "$me>$other" in lover.invites -> 2
            "$other>$me" in lover.invites -> 3
            else -> 0
        }
        return mapOf("lover_space" to if (status == 1) 1 else 0, "lover_space_status" to status)
    }

    /** The lover-invitation pop-up (AlertPop 7) to [to]: [status] 1 invited, 2 accepted, 3 refused, by [by]. */
    private fun pop(state: BackendState, to: BackendState.User, by: BackendState.User, status: Int) =
        state.messages.push(to.uid, "AlertPop", mapOf("value" to 7, "extra" to gson.toJson(mapOf("status" to status.toString(),
            "uid" to by.uid, "head_url" to by.fields["HeadUrl"], "name" to by.fields["Name"]))))

    /** [from] invites [to] to open a lover space, once their intimacy reaches openFavors. */
    fun invite(state: BackendState, from: BackendState.User, to: BackendState.User) {
        val lover = state.lover
        if (since(state, from.uid, to.uid) > 0) throw ApiError("4001", "你们已开通情侣空间")
        if (state.messages.favors(from.uid, to.uid) < lover.openFavors) throw ApiError("4001", "亲密度不足")
        if ("${to.uid}>${from.uid}" in lover.invites) throw ApiError("4001", "对方已邀请你，请先处理")
        if (!lover.invites.add("${from.uid}>${to.uid}")) throw ApiError("4001", "您已经邀请对方了，请耐心等待对方处理")
        pop(state, to, from, 1)
    }

    /** [me] accepts or refuses the invitation of [inviter], who is told. */
    fun answer(state: BackendState, me: BackendState.User, inviter: BackendState.User, accept: Boolean) {
        val lover = state.lover
        if (!lover.invites.remove("${inviter.uid}>${me.uid}")) throw ApiError("4001", "邀请已失效")
        if (accept) lover.spaces[lover.pair(me.uid, inviter.uid)] = System.currentTimeMillis() / 1000
        pop(state, inviter, me, if (accept) 2 else 3)
    }

    /** Days in a row, up to today (or yesterday, while today waits), on which both clocked in. */
    fun streak(state: BackendState, a: String, b: String): Int {
        val lover = state.lover
        val both = lover.days(a, b, a).intersect(lover.days(a, b, b))
        var day = lover.today().let { if (it in both) it else it.minusDays(1) }
        var count = 0
        while (day in both) { count++; day = day.minusDays(1) }
        return count
    }

    /** [me] clocks in today: once a day; a day both clocked in adds intimacy, every 30 in a row gives both coins. */
    fun clockIn(state: BackendState, me: BackendState.User, other: BackendState.User) {
        val lover = state.lover
        val today = lover.today()
        if (!lover.days(me.uid, other.uid, me.uid).add(today)) throw ApiError("4001", "今天已经打过卡了")
        if (today !in lover.days(me.uid, other.uid, other.uid)) return
        val favors = state.messages.favors(me.uid, other.uid) + lover.clockInFavors
        state.messages.setFavors(me.uid, other.uid, favors)
        state.messages.push(me.uid, "UpdateIntfavors", mapOf("value" to favors, "dst_uid" to other.uid))
        state.messages.push(other.uid, "UpdateIntfavors", mapOf("value" to favors, "dst_uid" to me.uid))
        if (streak(state, me.uid, other.uid) % 30 == 0) listOf(me, other).forEach { state.wallet.credit(it, lover.clockIn30Gold, "情侣打卡奖励") }
    }

    /** The month's days (yyyyMM) on which either clocked in: state 1 [me] only, 2 the other only, 3 both. */
    private fun monthDays(state: BackendState, me: String, other: String, yyyyMM: String): List<Map<String, Any>> {
        val mine = state.lover.days(me, other, me)
        val theirs = state.lover.days(me, other, other)
        return (mine + theirs).filter { it.format(month) == yyyyMM }.sorted().map {
            mapOf("day" to it.format(DateTimeFormatter.BASIC_ISO_DATE), "state" to (if (it in mine) 1 else 0) + (if (it in theirs) 2 else 0))
        }
    }

    /** The intimacy that gifts between the two added since [from]. */
    private fun giftFavors(state: BackendState, a: String, b: String, from: LocalDate): Int = state.gifts.given
        .filter { (it.from == a && it.to == b || it.from == b && it.to == a) && !GiftEndpoints.day(it.time).isBefore(from) }.sumOf { it.value }

    fun register(server: BackendServer) {
        val state = server.state
        val lover = state.lover
        fun partner(call: Call): BackendState.User =
            call.other(state, "to_uid").takeIf { since(state, call.me().uid, it.uid) > 0 } ?: throw ApiError("4001", "情侣空间未开通")

        server.on("GetLoverSpaceData") { call ->
            val me = call.me()
            val u = call.other(state, "to_uid")
            mapOf("lover_time" to since(state, me.uid, u.uid), "clock_in_days" to streak(state, me.uid, u.uid),
                "clock_in_30_gold" to lover.clockIn30Gold, "sysTextFavorsFreeLevel" to lover.textFreeLevel,
                "sysAudioFavorsFreeLevel" to lover.audioFreeLevel, "sysVideoFavorsFreeLevel" to lover.videoFreeLevel)
        }
        server.on("InviteOpenLoverSpace") { call -> invite(state, call.me(), call.other(state, "to_uid")); emptyMap<String, Any>() }
        server.on("ApplyLoverSpaceInvite") { call ->
            val accept = when (call.arg("status")) { "2" -> true; "3" -> false; else -> throw ApiError("4001", "参数错误") }
            answer(state, call.me(), call.other(state, "to_uid"), accept)
            emptyMap<String, Any>()
        }
        // Unbinding closes the space and clears its check-ins; the intimacy stays.
        server.on("CloseClearLoverSpaceData") { call ->
            val me = call.me()
            val u = partner(call)
            lover.spaces.remove(lover.pair(me.uid, u.uid))
            lover.clockIns.keys.removeIf { it.startsWith(lover.pair(me.uid, u.uid) + "|") }
            emptyMap<String, Any>()
        }
        server.on("GetLoverSpaceClockDays") { call -> monthDays(state, call.me().uid, partner(call).uid, call.arg("month")) }
        server.on("ClockInLoverSpaceDay") { call ->
            val u = partner(call)
            clockIn(state, call.me(), u)
            monthDays(state, call.me().uid, u.uid, call.arg("month").ifEmpty { lover.today().format(month) })
        }
        // Tasks: the intimacy that gifts between the two added today and this week, toward need_cnt (℃); 10000 once reached.
        server.on("GetSysLoverSpaceTaskData") { call ->
            val me = call.me()
            val u = partner(call)
            val today = lover.today()
            fun task(title: String, from: LocalDate, need: Int) = giftFavors(state, me.uid, u.uid, from).let { favor ->
                mapOf("title" to title, "need_type" to 1, "need_cnt" to need, "favor" to favor, "add_favor" to 0,
                    "status" to if (favor >= need * 1000) 10000 else 0, "begin_time" to 0, "end_time" to 0)
            }
            mapOf("sysLoverSpaceTaskList" to listOf(task("今日互送礼物增加10℃亲密度", today, 10),
                task("本周互送礼物增加50℃亲密度", today.minusDays(today.dayOfWeek.value - 1L), 50)))
        }
        // Medals, won (is_get 1) as the pair's space, days together, check-ins and intimacy stand now.
        server.on("GetSysLoverSpaceMedalData") { call ->
            val me = call.me()
            val u = partner(call)
            val days = (System.currentTimeMillis() / 1000 - since(state, me.uid, u.uid)) / 86400 + 1
            fun medal(id: Int, title: String, content: String, won: Boolean) = mapOf("title" to title, "content" to content,
                "image1" to state.cdnDomain + "medal/$id-0.png", "image2" to state.cdnDomain + "medal/$id-1.png", "is_get" to if (won) 1 else 0)
            mapOf("sysLoverSpaceMedalList" to listOf(
                medal(1, "心动开始", "开通情侣空间", true),
                medal(2, "相伴一周", "在一起7天", days >= 7),
                medal(3, "打卡达人", "连续打卡7天", streak(state, me.uid, u.uid) >= 7),
                medal(4, "亲密无间", "亲密度达到100℃", state.messages.favors(me.uid, u.uid) >= 100_000)))
        }
    }
}
