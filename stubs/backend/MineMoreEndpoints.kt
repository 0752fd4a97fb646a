// Stand-in for the app's own backend server: the counselor application, the black list and the report centre, and their state.
package backend

import java.util.concurrent.ConcurrentHashMap

/** What these endpoints keep. */
class MineMoreState {
    /** Users barred from applying as a counselor: uid -> until when (epoch s) and why. */
    class CounselorBan(val until: Long, val reason: String)
    val counselorBans: MutableMap<String, CounselorBan> = ConcurrentHashMap()

    /**
     * How a report (SocialState.reports, by id) went on: appeal_state 0 none, 1 the reported user asked for it to be
     * withdrawn, 2 the reporter agreed, 3 refused; the times of the request and the answer; the reply and when.
     */
    class Progress(@Volatile var appealState: Int = 0, val appealTimes: MutableList<Long> = mutableListOf(),
                   @Volatile var reply: String = "", @Volatile var updateTime: Long = 0)
    val progress: MutableMap<Int, Progress> = ConcurrentHashMap()
}

object MineMoreEndpoints {
    fun register(server: BackendServer) {
        val state = server.state
        val more = state.mineMore
        val social = state.social
        fun now() = System.currentTimeMillis() / 1000
        fun number(value: Any?): Int = value?.toString()?.toDoubleOrNull()?.toInt() ?: 0

        // A counselor is a woman verified by name and in person (else 4119, its reason shown as ErrExtMsg).
        fun checkCounselor(user: BackendState.User) {
            if (user.fields["Sex"] != "2") throw ApiError("4119", "不满足申请条件", "暂未对男用户开放申请")
            if (number(user.fields["IDStatus"]) != 1 || number(user.fields["HumanStatus"]) != 1)
                throw ApiError("4119", "不满足申请条件", "申请陪伴师需先完成实名认证和真人认证")
        }
        server.on("GetCounselorBanned") { call ->
            val user = call.me()
            checkCounselor(user)
            val ban = more.counselorBans[user.uid]
            mapOf("t" to (ban?.until ?: 0L), "reason" to (ban?.reason ?: ""))
        }
        // The application waits for review (CounselorVerify 1).
        server.on("ApplyCounselor") { call ->
            val user = call.me()
            checkCounselor(user)
            if ((more.counselorBans[user.uid]?.until ?: 0L) > now()) throw ApiError("4001", "暂时无法申请")
            if (number(user.fields["CounselorStatus"]) == 1) throw ApiError("4001", "已认证陪伴师")
            if (number(user.fields["CounselorVerify"]) == 1) throw ApiError("4001", "申请审核中")
            user.fields["CounselorVerify"] = 1
            ""
        }

        // Whom I blocked, newest first, 20 a page (page from 1).
        server.on("GetBlackList") { call ->
            val me = call.me()
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            val list = social.blocks[me.uid].orEmpty().mapNotNull { uid ->
                val u = state.users[uid] ?: return@mapNotNull null
                mapOf("uid" to uid, "name" to u.fields["Name"], "headUrl" to u.fields["HeadUrl"],
                    "time" to (social.blockedAt["${me.uid}:$uid"] ?: 0L))
            }.sortedByDescending { it["time"] as Long }
            mapOf("list" to list.drop((page - 1) * 20).take(20))
        }

        // A report as one side sees it: type 1 made by me (the other is the one reported), 2 made against me (the other is the reporter).
        fun view(r: SocialState.Report, me: BackendState.User): Map<String, Any?> {
            val mine = r.from == me.uid
            val other = state.users[if (mine) r.dst else r.from]
            val p = more.progress[r.id] ?: MineMoreState.Progress()
            return mapOf("report_id" to r.id, "type" to if (mine) 1 else 2, "status" to r.status, "report_type" to r.type,
                "report_content" to r.content, "report_dst_name" to (other?.fields?.get("Name") ?: ""),
                "report_dst_uid" to (other?.uid?.toIntOrNull() ?: 0), "report_image" to r.images, "report_time" to r.time,
                "reply_content" to p.reply, "update_time" to p.updateTime, "appeal_state" to p.appealState,
                "appeal_data" to p.appealTimes.joinToString(","))
        }
        fun report(call: Call): SocialState.Report = call.arg("report_id").toIntOrNull()
            ?.let { id -> synchronized(social.reports) { social.reports.firstOrNull { it.id == id } } }
            ?.takeIf { it.from == call.me().uid || it.dst == call.me().uid } ?: throw ApiError("4001", "举报不存在")

        // Type 1: the reports I made; 2: those made against me. Newest first, 20 a page.
        server.on("GetReportList") { call ->
            val me = call.me()
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            val mine = call.arg("type") == "1"
            val list = synchronized(social.reports) { social.reports.filter { if (mine) it.from == me.uid else it.dst == me.uid } }
            mapOf("list" to list.sortedByDescending { it.id }.drop((page - 1) * 20).take(20).map { view(it, me) })
        }
        server.on("GetReportDataInfo") { call -> view(report(call), call.me()) }

        // The reported user asks the reporter to withdraw a report still open, once.
        server.on("CommitAppealReportData") { call ->
            val r = report(call)
            if (r.dst != call.me().uid) throw ApiError("4001", "只能申请撤回对你的举报")
            val p = more.progress.getOrPut(r.id) { MineMoreState.Progress() }
            if (r.status != 0 || p.appealState != 0) throw ApiError("4001", "该举报不能申请撤回")
            p.appealState = 1
            p.appealTimes += now()
            view(r, call.me())
        }
        // The reporter withdraws the report (report_state 1), or agrees (2) or refuses (3) to withdraw it when asked.
        // Withdrawn or agreed, the report is closed (status 3); refused, it stays with the platform.
        server.on("RebackAppealReportData") { call ->
            val r = report(call)
            if (r.from != call.me().uid) throw ApiError("4001", "只能处理自己的举报")
            val p = more.progress.getOrPut(r.id) { MineMoreState.Progress() }
            val answer = call.arg("report_state")
            when {
                r.status != 0 -> throw ApiError("4001", "举报已处理")
                answer == "1" -> { r.status = 3; p.reply = "举报人已撤回举报" }
                (answer == "2" || answer == "3") && p.appealState == 1 -> {
                    p.appealState = answer.toInt()
                    p.appealTimes += now()
                    if (answer == "2") { r.status = 3; p.reply = "举报人已同意撤回举报" }
                }
                else -> throw ApiError("4001", "参数错误")
            }
            if (r.status == 3) p.updateTime = now()
            view(r, call.me())
        }
    }
}
