// Stand-in for the app's own backend server: what the web pages and the screens around them ask (visitors, VIP
// orders, the diamond exchange, real-name verification, agent binding and promotion statistics), and its state.
package backend

import com.google.gson.Gson
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** What the web endpoints keep. */
class WebState {
    /** The last visit of one user's home page by another: "visitor>visited" -> epoch seconds. */
    val visits: MutableMap<String, Long> = ConcurrentHashMap()

    fun visit(from: String, to: String) {
        if (from != to) visits["$from>$to"] = now()
    }

    /** A membership package of the VIP page: its price in yuan and the days it adds; a super one adds super VIP. */
    class VipPackage(val vipId: String, val title: String, val rmb: String, val days: Int, val superVip: Boolean = false)

    val vipPackages: MutableList<VipPackage> = Collections.synchronizedList(mutableListOf(
        VipPackage("1", "月度会员", "30", 30), VipPackage("2", "季度会员", "78", 90), VipPackage("3", "年度超级会员", "298", 365, true)))

    /** A VIP order: unpaid (1) until the payment provider confirms it (3). */
    class VipOrder(val id: String, val user: BackendState.User, val pkg: VipPackage, val pf: String) {
        @Volatile var status = 1
    }

    val vipOrders: MutableList<VipOrder> = Collections.synchronizedList(mutableListOf())

    /** Diamonds (counted in hundredths, as coins are) worth one yuan of cash-out, and the coins one diamond buys. */
    var diamondsPerYuan = 10
    var coinsPerDiamond = 10

    /** An agent's application to bind a user as invited by them, with proof images: 1 in review, 2 passed, 3 refused. */
    class Bind(val id: Int, val agent: String, val uid: String, val images: String, val time: Long = now()) {
        @Volatile var status = 1
        var reason = ""
        var reviewed = 0L
    }

    val binds: MutableList<Bind> = Collections.synchronizedList(mutableListOf())

    /** A recharge or VIP payment of [fen]; the agents it earned a share for when it was made (direct, and theirs). */
    class Payment(val uid: String, val vip: Boolean, val fen: Int, val direct: String?, val indirect: String?, val time: Long = now())

    val payments: MutableList<Payment> = Collections.synchronizedList(mutableListOf())

    /** A bound user's payment made before the bind: the agent's share waits to be paid out (1), paid (2) or refused (0). */
    class PayRecord(val agent: String, val uid: String, val value: Int) {
        @Volatile var status = 1
    }

    val payRecords: MutableList<PayRecord> = Collections.synchronizedList(mutableListOf())

    /** The agent's share of a directly bound user's payment, and of the payments of users bound to those (percent). */
    var directShare = 10
    var indirectShare = 5

    /** The agent who bound [uid] (a passed application), if any. */
    fun agentOf(uid: String): String? = binds.firstOrNull { it.uid == uid && it.status == 2 }?.agent

    /** An agent's share of [fen] paid, in diamonds (hundredths). */
    fun share(fen: Int, percent: Int): Int = fen * diamondsPerYuan * percent / 100

    companion object {
        fun now() = System.currentTimeMillis() / 1000
    }
}

object WebEndpoints {
    private val gson = Gson()

    /** The visitors counted on the Mine tab: everyone who visited, and those whose last visit was today. */
    fun counts(state: BackendState, user: BackendState.User): Map<String, Any> {
        val mine = state.web.visits.filterKeys { it.endsWith(">${user.uid}") }.values
        return mapOf("BeVisitedCnt" to mine.size, "BeVisitedAddCnt" to mine.count { day(it) == LocalDate.now() })
    }

    /** The provider's confirmation that VIP order [orderId] is paid (only a test calls it): the membership runs its days longer. */
    fun markVipPaid(state: BackendState, orderId: String) {
        val order = state.web.vipOrders.first { it.id == orderId }
        if (order.status == 3) return
        order.status = 3
        val (flag, expiry) = if (order.pkg.superVip) "SuperVipState" to "SuperVipExpireTime" else "VipState" to "VipExpireTime"
        val from = maxOf(WebState.now(), number(order.user.fields[expiry]))
        order.user.fields[expiry] = from + order.pkg.days * 86400L
        order.user.fields[flag] = 1
        paid(state, order.user, true, order.pkg.rmb.toInt() * 100)
    }

    /** A payment by [user]: the agent who bound them gets their share in diamonds, and that agent's own agent a smaller one. */
    fun paid(state: BackendState, user: BackendState.User, vip: Boolean, fen: Int) {
        val web = state.web
        val direct = web.agentOf(user.uid)
        val indirect = direct?.let { web.agentOf(it) }
        web.payments += WebState.Payment(user.uid, vip, fen, direct, indirect)
        direct?.let { state.users[it] }?.let { state.wallet.credit(it, web.share(fen, web.directShare), "推广收益", 3, user.uid) }
        indirect?.let { state.users[it] }?.let { state.wallet.credit(it, web.share(fen, web.indirectShare), "推广收益", 3, user.uid) }
    }

    /** Staff's review of a bind application (only a test calls it); once passed, the user's earlier payments wait for the agent's share. */
    fun reviewBind(state: BackendState, id: Int, pass: Boolean, reason: String = "") {
        val web = state.web
        val bind = web.binds.first { it.id == id }
        bind.status = if (pass) 2 else 3
        bind.reason = reason
        bind.reviewed = WebState.now()
        if (pass) web.payments.filter { it.uid == bind.uid && it.direct == null }
            .forEach { web.payRecords += WebState.PayRecord(bind.agent, bind.uid, web.share(it.fen, web.directShare) * 10) }
    }

    fun register(server: BackendServer) {
        val state = server.state
        val web = state.web
        state.wallet.onPaid = { paid(state, it.user, false, it.pkg.rmb.toInt() * 100) }

        // Who visited my home page, newest first: members only (4049 for others, who are shown the VIP page).
        server.on("GetBeVisitedList") { call ->
            val me = call.me()
            if (!isVip(me)) throw ApiError("4049", "开通会员查看访客")
            web.visits.filterKeys { it.endsWith(">${me.uid}") }.entries.sortedByDescending { it.value }.mapNotNull { (key, time) ->
                state.users[key.substringBefore('>')]?.takeIf { !it.deleted() }?.let { SocialEndpoints.profile(it) + ("time" to time) }
            }
        }

        // The VIP page's packages and the member's expiry times (JSON text, as the page reads it).
        server.on("GetSysVipData") { call ->
            val me = call.me()
            gson.toJson(mapOf("vip_expire_time" to number(me.fields["VipExpireTime"]), "super_vip_expire_time" to number(me.fields["SuperVipExpireTime"]),
                "list" to web.vipPackages.map { mapOf("vip_id" to it.vipId, "title" to it.title, "price" to it.rmb, "days" to it.days,
                    "super" to if (it.superVip) 1 else 0) }))
        }
        // A membership order, unpaid; the answer is what the channel needs to take the payment.
        server.on("DoVipOrder") { call ->
            val user = call.me()
            val pf = call.arg("pf")
            if (pf != "weixin" && pf != "alipay") throw ApiError("4001", "不支持的支付方式")
            val pkg = web.vipPackages.firstOrNull { it.vipId == call.arg("vip_id") } ?: throw ApiError("4001", "会员套餐不存在")
            val order = WebState.VipOrder(UUID.randomUUID().toString().replace("-", "").take(20), user, pkg, pf)
            web.vipOrders += order
            server.log.add("vip order ${order.id} ${user.uid} $pf ${pkg.rmb}")
            if (pf == "weixin") gson.toJson(mapOf("appid" to "wx-standin", "partnerid" to "standin", "prepayid" to order.id,
                "package" to "Sign=WXPay", "noncestr" to order.id.take(16), "timestamp" to WebState.now().toString(), "sign" to ""))
            else "out_trade_no=${order.id}&total_amount=${pkg.rmb}&subject=${pkg.title}"
        }

        // The income page's rates (JSON text): how many coins a diamond buys, how many diamonds make a yuan of cash.
        server.on("GetSysExchangeData") { call ->
            call.me()
            gson.toJson(mapOf("coins_per_diamond" to web.coinsPerDiamond, "diamonds_per_yuan" to web.diamondsPerYuan))
        }
        // Diamonds (hundredths) to coins, or to cash paid to the Alipay account bound (4065 none, 4066 still in review).
        server.on("DiamondExchange") { call ->
            val me = call.me()
            val diamonds = call.arg("diamond_value").toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError("4001", "兑换数量错误")
            when (call.arg("type")) {
                "gold" -> {
                    state.wallet.debit(me, diamonds, "兑换金币", curType = 3)
                    state.wallet.credit(me, diamonds * web.coinsPerDiamond, "钻石兑换")
                }
                "cash" -> {
                    val alipay = state.wallet.alipay[me.uid] ?: throw ApiError("4065", "未绑定支付宝")
                    if (alipay.status == 0) throw ApiError("4066", "支付宝审核中")
                    val fen = diamonds / web.diamondsPerYuan
                    if (fen <= 0) throw ApiError("4001", "兑换数量错误")
                    state.wallet.debit(me, diamonds, "兑换现金", curType = 3)
                    state.wallet.withdrawals += WalletState.Withdrawal(me.uid, yuan(fen))
                }
                else -> throw ApiError("4001", "不支持的兑换类型")
            }
            emptyMap<String, Any>()
        }

        // Real-name verification: the name and ID number that the face service read, checked first, then kept with the face image.
        fun idCard(call: Call): Pair<String, String> {
            val me = call.me()
            val name = call.arg("IdCardName").trim()
            val number = runCatching { BackendServer.decryptText(call.arg("IdCardNumber2")) }.getOrDefault("").uppercase()
            if (name.isEmpty()) throw ApiError("4001", "姓名不能为空")
            if (!validIdNumber(number)) throw ApiError("4001", "身份证号码有误")
            if (me.fields["IDStatus"].toString() == "1") throw ApiError("4001", "已完成实名认证")
            if (state.users.values.any { it !== me && it.fields["IdCardNumber"] == number }) throw ApiError("4001", "该身份证已认证其他账号")
            return name to number
        }
        server.on("BeforeCertification") { call -> idCard(call); emptyMap<String, Any>() }
        server.on("SubmitCertification") { call ->
            val (name, number) = idCard(call)
            val image = call.arg("image_data").ifEmpty { throw ApiError("4001", "人脸照片缺失") }
            call.me().fields += mapOf("IdCardName" to name, "IdCardNumber" to number, "IdCardImage" to image, "IDStatus" to 1)
            emptyMap<String, Any>()
        }

        // An agent asks to bind a user as theirs, with proof images; staff review it.
        server.on("ApplyInviteBind") { call ->
            val me = call.me()
            val to = state.users[call.arg("to_uid")]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
            if (to === me) throw ApiError("4001", "不能绑定自己")
            val images = call.arg("images").split(',').filter { it.isNotBlank() }
            if (images.isEmpty()) throw ApiError("4001", "请上传凭证图片")
            if (web.agentOf(to.uid) != null) throw ApiError("4001", "该用户已被绑定")
            if (web.binds.any { it.agent == me.uid && it.uid == to.uid && it.status == 1 }) throw ApiError("4001", "已提交申请请等待审核")
            web.binds += WebState.Bind(web.binds.size + 1, me.uid, to.uid, images.joinToString(","))
            emptyMap<String, Any>()
        }
        // My applications with one status (1 in review, 2 passed, 3 refused), newest first, 20 a page (page from 1).
        server.on("GetBindRecordList") { call ->
            val me = call.me()
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            mapOf("list" to web.binds.filter { it.agent == me.uid && it.status.toString() == call.arg("status") }.reversed()
                .drop((page - 1) * 20).take(20).map { b ->
                    val u = state.users[b.uid]
                    mapOf("uid" to b.uid, "name" to u?.fields?.get("Name"), "head_url" to u?.fields?.get("HeadUrl"), "reason" to b.reason,
                        "images" to b.images, "status" to b.status)
                })
        }
        // What my bound users paid before the bind: my share of each (thousandths of a diamond) and whether it was paid out.
        server.on("GetBindPayRecordList") { call ->
            val me = call.me()
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            mapOf("list" to web.payRecords.filter { it.agent == me.uid }.reversed().drop((page - 1) * 20).take(20).map {
                mapOf("name" to state.users[it.uid]?.fields?.get("Name"), "uid" to it.uid, "value" to it.value, "status" to it.status)
            })
        }
        // Promotion statistics over a period (1 today, 2 yesterday, 3 this week, 4 last week, 5 this month, 100 all):
        // users bound in it directly and through them, their recharges and VIP payments, and my shares of these.
        server.on("GetUserInvitePaySuccessStatic") { call ->
            val me = call.me()
            val (from, to) = period(call.arg("type"))
            fun inPeriod(time: Long) = day(time).let { !it.isBefore(from) && !it.isAfter(to) }
            val direct = web.binds.filter { it.status == 2 && it.agent == me.uid }
            val indirect = web.binds.filter { b -> b.status == 2 && direct.any { it.uid == b.agent } }
            val data = LinkedHashMap<String, Int>()
            fun side(name: String, persons: List<WebState.Bind>, share: Int, mine: (WebState.Payment) -> Boolean) {
                val paid = web.payments.filter { mine(it) && inPeriod(it.time) }
                data["${name}_person"] = persons.count { inPeriod(it.reviewed) }
                data["${name}_pay"] = paid.count { !it.vip }
                data["${name}_pay_vip"] = paid.count { it.vip }
                data["${name}_pay_diamond"] = paid.filter { !it.vip }.sumOf { web.share(it.fen, share) }
                data["${name}_pay_vip_diamond"] = paid.filter { it.vip }.sumOf { web.share(it.fen, share) }
            }
            side("direct", direct, web.directShare) { it.direct == me.uid }
            side("indirect", indirect, web.indirectShare) { it.indirect == me.uid }
            data
        }
    }

    /** The first and last day of a statistics period. */
    private fun period(type: String): Pair<LocalDate, LocalDate> {
        val today = LocalDate.now()
        val monday = today.with(DayOfWeek.MONDAY)
        return when (type) {
            "1" -> today to today
            "2" -> today.minusDays(1) to today.minusDays(1)
            "3" -> monday to today
            "4" -> monday.minusWeeks(1) to monday.minusDays(1)
            "5" -> today.withDayOfMonth(1) to today
            "100" -> LocalDate.MIN to today
            else -> throw ApiError("4001", "统计类型错误")
        }
    }

    /** Members: VIP or super VIP. */
    private fun isVip(user: BackendState.User) = user.fields["VipState"].toString() == "1" || user.fields["SuperVipState"].toString() == "1"

    /** A mainland ID number: 17 digits and the check character of ISO 7064 MOD 11-2. */
    fun validIdNumber(number: String): Boolean {
        if (!number.matches(Regex("\\d{17}[\\dX]"))) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (number[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == number[17]
    }

    private fun day(seconds: Long): LocalDate = Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate()

    private fun number(value: Any?): Long = value?.toString()?.toDoubleOrNull()?.toLong() ?: 0L

    /** Hundredths of a yuan as the yuan the records show ("12", "12.5"). */
    private fun yuan(fen: Int): String = java.math.BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString()
}
