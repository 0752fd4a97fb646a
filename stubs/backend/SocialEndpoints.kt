// Stand-in for the app's own backend server: the social endpoints and their state.
package backend

import java.time.LocalDate
import java.time.ZoneId

/** What the social endpoints keep. */
class SocialState {
    /** Who each user follows: uid -> the uids followed. */
    val follows: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

    /** Whom each user has blocked: uid -> the uids blocked. */
    val blocks: MutableMap<String, MutableSet<String>> = java.util.concurrent.ConcurrentHashMap()

    /** When each block began ("from:to" -> epoch seconds). */
    val blockedAt: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** When each follow began ("from:to" -> epoch seconds). */
    val followedAt: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** A report of one user by another (CommitReportData); status 0 waits for review. */
    class Report(val id: Int, val from: String, val dst: String, val type: String, val content: String,
                 val images: String, val time: Long, var status: Int = 0)
    val reports: MutableList<Report> = java.util.Collections.synchronizedList(mutableListOf())

    fun isFollowing(from: String, to: String) = follows[from]?.contains(to) == true
    fun hasBlocked(from: String, to: String) = blocks[from]?.contains(to) == true
}

object SocialEndpoints {
    /** Reports one user may make a day (more: 4095); the same user once a day (again: 4096). */
    const val REPORTS_A_DAY = 5

    /** The profile fields any user may see of another, under the names the app reads. */
    private val public = listOf("Name", "HeadUrl", "Sex", "Age", "Desc", "Height", "MaritalStatus", "HumanStatus",
        "BindPhone", "VipState", "SuperVipState", "CounselorStatus", "Labels", "Langs", "AudioDesc", "Cover", "CityName")

    fun profile(u: BackendState.User): Map<String, Any?> =
        public.filter { u.fields[it] != null }.associate { Endpoints.userField(it) to u.fields[it] } + ("uid" to u.uid)

    fun register(server: BackendServer) {
        val state = server.state
        val social = state.social
        fun other(uid: String, me: BackendState.User): BackendState.User {
            val u = state.users[uid]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
            if (u === me) throw ApiError("4001", "不能对自己操作")
            return u
        }
        fun today(seconds: Long) = java.time.Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()

        // A user's home page as the caller sees it: the profile, whether the caller follows (is_fans) or has
        // blocked (is_black) them, and the relation in one number (state: 0 none, 1 I follow, 2 follows me, 3 both, 4 blocked).
        server.on("GetHomePage") { call ->
            val me = call.me()
            val u = state.users[call.arg("toUid")]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
            val mine = social.isFollowing(me.uid, u.uid)
            val theirs = social.isFollowing(u.uid, me.uid)
            val black = social.hasBlocked(me.uid, u.uid)
            state.web.visit(me.uid, u.uid)
            profile(u) + mapOf("IDStatus" to (u.fields["IDStatus"] ?: 0), "counselor_status" to (u.fields["CounselorStatus"] ?: 0),
                "is_fans" to if (mine) 1 else 0, "is_black" to if (black) 1 else 0,
                "remark_name" to state.messages.remarks["${me.uid}>${u.uid}"].orEmpty(), "video_call" to CallEndpoints.callVideos(state, u),
                "online" to if ((state.messages.waiting[u.uid] ?: 0) > 0 && "${u.uid}>${me.uid}" !in state.messages.hidden) 1 else 0,
                "state" to when { black -> 4; mine && theirs -> 3; mine -> 1; theirs -> 2; else -> 0 })
        }
        // A contact's card, for the IM name cache (nickName, avatar; the remark and intimacy of the chat card) and the bind-apply lookup (uid, name, headUrl).
        server.on("GetContactUserData") { call ->
            val me = call.me()
            val u = state.users[call.arg("toUid")]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
            profile(u) + MessageEndpoints.card(state, me, u) + mapOf("nickName" to u.fields["Name"], "avatar" to u.fields["HeadUrl"])
        }
        server.on("FollowedUser") { call ->
            val me = call.me()
            val u = other(call.arg("toUid"), me)
            if (social.follows.getOrPut(me.uid) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(u.uid))
                social.followedAt["${me.uid}:${u.uid}"] = System.currentTimeMillis() / 1000
            emptyMap<String, Any>()
        }
        server.on("UnFollowedUser") { call ->
            val me = call.me()
            social.follows[me.uid]?.remove(call.arg("toUid"))
            social.followedAt.remove("${me.uid}:${call.arg("toUid")}")
            emptyMap<String, Any>()
        }
        // Whom I follow / who follows me, newest first, 20 a page (page from 1).
        fun relationList(call: Call, pairs: (String) -> List<Pair<String, String>>): List<Map<String, Any?>> {
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            return pairs(call.me().uid).mapNotNull { (from, to) ->
                val shown = state.users[if (from == call.me().uid) to else from]?.takeIf { !it.deleted() } ?: return@mapNotNull null
                profile(shown) + ("time" to (social.followedAt["$from:$to"] ?: 0L))
            }.sortedByDescending { it["time"] as Long }.drop((page - 1) * 20).take(20)
        }
        server.on("GetFollowedList") { call -> relationList(call) { me -> social.follows[me].orEmpty().map { me to it } } }
        server.on("GetFansList") { call ->
            relationList(call) { me -> social.follows.filterValues { me in it }.keys.map { it to me } }
        }
        server.on("AddBlackList") { call ->
            val me = call.me()
            val u = other(call.arg("dst_uid"), me)
            if (social.blocks.getOrPut(me.uid) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(u.uid))
                social.blockedAt["${me.uid}:${u.uid}"] = System.currentTimeMillis() / 1000
            emptyMap<String, Any>()
        }
        server.on("RemoveBlackList") { call ->
            social.blocks[call.me().uid]?.remove(call.arg("dst_uid"))
            emptyMap<String, Any>()
        }
        // A report waits for review; one user a day at most once (4096), and at most REPORTS_A_DAY a day (4095).
        server.on("CommitReportData") { call ->
            val me = call.me()
            val u = other(call.arg("report_dstUid"), me)
            if (call.arg("report_type").isEmpty()) throw ApiError("4001", "请选择举报原因")
            val todays = social.reports.filter { it.from == me.uid && today(it.time) }
            if (todays.any { it.dst == u.uid }) throw ApiError("4096", "今天已举报过该用户")
            if (todays.size >= REPORTS_A_DAY) throw ApiError("4095", "今日举报次数过多")
            val report = SocialState.Report(social.reports.size + 1, me.uid, u.uid, call.arg("report_type"), call.arg("report_content"),
                call.arg("report_image"), System.currentTimeMillis() / 1000)
            social.reports.add(report)
            report.id.toString()
        }
        // Users by id or a part of the name (complete profiles, not the caller), 20 a page from last_index; next_index 0 at the end.
        server.on("SearchUserData") { call ->
            val me = call.me()
            val word = call.arg("search_data").trim()
            val found = if (word.isEmpty()) emptyList() else state.users.values.filter {
                it !== me && it.fields["Sex"] != "0" && !it.deleted() && (it.uid == word || it.fields["Name"].toString().contains(word))
            }.sortedBy { it.uid }
            val from = call.arg("last_index").toIntOrNull() ?: 0
            val page = found.drop(from).take(20)
            mapOf("next_index" to if (from + page.size < found.size) from + page.size else 0,
                "list" to page.map { profile(it) + ("is_fans" to if (social.isFollowing(me.uid, it.uid)) 1 else 0) })
        }
    }
}
