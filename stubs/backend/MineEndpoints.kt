// Stand-in for the app's own backend server: the mine endpoints and their state.
package backend

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

/** What the mine endpoints keep. */
class MineState {
    /** A user's daily sign-in: the last day signed and how many days in a row up to it. */
    class SignRecord(var lastDay: LocalDate? = null, var streak: Int = 0)

    val signs: MutableMap<String, SignRecord> = ConcurrentHashMap()

    /** Today, as the sign-in counts days (a test may move it). */
    var today: () -> LocalDate = { LocalDate.now() }

    /** The seven days of a sign-in round: type (1 coins, 2 score, 3 diamonds) and count (in fen). */
    val signRewards: List<Pair<Int, Int>> = listOf(1 to 100, 1 to 200, 2 to 500, 1 to 300, 1 to 400, 3 to 100, 1 to 1000)

    /** The oldest version still allowed (GetVersionData), and what the newest one (state.currentVersion) brings. */
    var minVersion = "0.0.0"
    var versionContent = "修复已知问题"

    /** Where each user said they are (ReportLocation): longitude, latitude, city, province, city code. */
    val locations: MutableMap<String, Map<String, String>> = ConcurrentHashMap()
}

object MineEndpoints {
    fun register(server: BackendServer) {
        val state = server.state
        val mine = state.mine
        server.on("GetSysData") { sysData(state) }

        // Sign-in: signState is today's day of the round (1..7), 0 once signed today; nextSignDay the
        // day to sign next, so nextSignDay - 1 days are signed in this round.
        server.on("GetSignData") { call ->
            val user = call.me()
            val record = mine.signs[user.uid] ?: MineState.SignRecord()
            val today = mine.today()
            val signedToday = record.lastDay == today
            val running = if (signedToday || record.lastDay == today.minusDays(1)) record.streak else 0
            val day = if (signedToday) (running - 1) % 7 + 1 else running % 7 + 1
            mapOf(
                "signState" to if (signedToday) 0 else day,
                "nextSignDay" to if (signedToday) minOf(day + 1, 7) else day,
                "signSysData" to mine.signRewards.mapIndexed { i, (type, cnt) ->
                    mapOf("day" to i + 1, "type" to type, "id" to 0, "cnt" to cnt, "image" to "")
                }
            )
        }
        server.on("SignDataNow") { call ->
            val user = call.me()
            val record = mine.signs.getOrPut(user.uid) { MineState.SignRecord() }
            val today = mine.today()
            if (record.lastDay == today) throw ApiError("4001", "今天已经签到过了")
            record.streak = if (record.lastDay == today.minusDays(1)) record.streak + 1 else 1
            record.lastDay = today
            val (type, cnt) = mine.signRewards[(record.streak - 1) % 7]
            val field = when (type) { 2 -> "Score"; 3 -> "Diamond"; else -> "Gold" }
            user.fields[field] = number(user.fields[field]) + cnt
            emptyMap<String, Any>()
        }

        // Tasks, done or not as the user's profile and sign-in stand now: status is 10000 per time done.
        server.on("GetSysTaskData") { call ->
            val user = call.me()
            val f = user.fields
            fun filled(key: String) = f[key]?.toString().orEmpty().let { it.isNotEmpty() && it != "0" }
            fun task(id: String, name: String, desc: String, done: Boolean, awardType: Int, cnt: Int, target: Int) = mapOf(
                "taskId" to id, "task_name" to name, "task_desc" to desc, "image" to "", "award_type" to awardType,
                "award_id" to 0, "award_cnt" to cnt, "repeat_cnt" to 1, "status" to if (done) 10000 else 0,
                "target_type" to target, "target_content" to ""
            )
            val signed = mine.signs[user.uid]?.lastDay == mine.today()
            mapOf(
                "sys_task" to listOf(
                    task("1", "绑定手机", "绑定手机号，账号更安全", number(f["BindPhone"]) == 1, 1, 200, 10),
                    task("2", "完善资料", "填写身高、情感状态和家乡", filled("Height") && filled("MaritalStatus") && filled("HomeCity"), 1, 200, 17),
                    task("3", "上传照片", "上传3张个人照片", f["Cover"]?.toString().orEmpty().split(',').count { it.isNotBlank() } >= 3, 1, 300, 8),
                    task("10", "填写交友宣言", "写一段交友宣言", filled("Desc"), 1, 100, 17),
                    task("11", "录制语音签名", "录一段语音介绍自己", filled("AudioDesc"), 1, 200, 17)
                ),
                "sys_task_daily" to listOf(task("20", "每日签到", "每天签到领奖励", signed, 1, 100, 0))
            )
        }

        // Interest labels and dialects, as the CSV the app sends.
        server.on("UpdateLabelsData") { call ->
            val user = call.me()
            user.fields["Labels"] = call.arg("labels")
            user.fields["Langs"] = call.arg("langs")
            ""
        }
        server.on("ReportLocation") { call ->
            val user = call.me()
            mine.locations[user.uid] = listOf("longitude", "latitude", "city", "provin", "citycode").associateWith { call.arg(it) }
            if (call.arg("city").isNotEmpty()) user.fields["CityName"] = call.arg("city")
            emptyMap<String, Any>()
        }

        // Membership: the expiry times the user holds (seconds), 0 for none or past.
        server.on("GetVipData") { call ->
            val user = call.me()
            val now = System.currentTimeMillis() / 1000
            fun expiry(key: String) = number(user.fields[key]).toLong().takeIf { it > now } ?: 0L
            mapOf("vip_expire_time" to expiry("VipExpireTime"), "super_vip_expire_time" to expiry("SuperVipExpireTime"))
        }

        // The newest version (the one GetDeviceConfig names) and where its APK is served.
        server.on("GetVersionData") {
            mapOf(
                "curr_version" to state.currentVersion, "min_version" to mine.minVersion, "content" to mine.versionContent,
                "link_url" to server.baseUrl + "files/app/berich-" + state.currentVersion + ".apk"
            )
        }
    }

    /** How many the user follows and how many follow the user, from the social state. */
    fun counts(state: BackendState, user: BackendState.User): Map<String, Any> = mapOf(
        "FollowedCnt" to (state.social.follows[user.uid]?.size ?: 0),
        "FansCnt" to state.social.follows.values.count { user.uid in it }
    )

    private fun number(value: Any?): Int = value?.toString()?.toDoubleOrNull()?.toInt() ?: 0

    /** The system tables: gifts, props, prices, levels, intimacy levels and chat settings. */
    fun sysData(state: BackendState): Map<String, Any> {
        val cdn = state.cdnDomain
        fun gift(id: Int, name: String, coins: Int) = mapOf(
            "gift_id" to id, "gift_name" to name, "coins" to coins, "gift_url" to cdn + "gift/$id.png", "effect_url" to "",
            "type" to 0, "desc" to "", "woman_coins" to coins, "item_desc_woman" to "", "item_desc_man" to ""
        )
        fun levels(step: Int) = (1..5).map { mapOf("level" to it, "min_value" to (it - 1) * step, "max_value" to it * step, "image" to "", "female_image" to "") }
        fun prices(vararg p: Int) = p.mapIndexed { i, price -> mapOf("price" to price, "need_level" to i) }
        return mapOf(
            "sys_chat_topics" to listOf("你平时喜欢做什么？", "最近看了什么好电影？", "周末一般怎么过？"),
            "sysPropData" to listOf(mapOf("prop_id" to 1, "prop_name" to "视频卡", "prop_desc" to "免费视频通话1分钟", "prop_image" to cdn + "prop/1.png")),
            "sysGiftData" to listOf(mapOf("label" to "热门", "show" to 1, "item_list" to listOf(gift(1, "玫瑰", 100), gift(2, "爱心", 500), gift(3, "钻戒", 5200), gift(4, "皇冠", 9900)))),
            "sysPrivateMessagePrice" to mapOf("msg" to prices(0, 100, 200), "voice" to prices(500, 1000), "video" to prices(1000, 2000)),
            "sysPrivateGiftCnt" to listOf(1, 10, 66, 99).map { mapOf("cnt" to it) },
            "sysWealthLevelData" to levels(10000), "sysCharmLevelData" to levels(10000),
            "sysFavorsData" to (1..5).map { mapOf("level" to it, "min_value" to (it - 1) * 100, "image" to "", "content1" to "亲密度${it}级", "content_image" to "") },
            "sysBannerData" to emptyList<Any>(),
            "sysMessageImageFavors" to 100, "sysMessageAudioFavors" to 200, "sysMessageVideoFavors" to 300,
            "sys_strange_reg" to "{\"a\":60,\"b\":1}", "sys_strange_on_time" to "{\"a\":60,\"b\":3}",
            "sys_strange_reg_rel" to 0, "sys_strange_uncheck" to 72, "sys_channel_client_call" to 0,
            "sys_message_clear_hour" to 72, "sysWomanLookManSwitch" to 1
        )
    }
}
