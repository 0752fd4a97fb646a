// Stand-in for the app's own backend server: the wallet endpoints (recharge orders, records, bag, bindings) and their state.
package backend

import com.google.gson.Gson
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** What the wallet endpoints keep. */
class WalletState {
    /** A recharge package: its id, price in yuan, the coins it buys (fen) and an HTML tip; foffer 2 is for year members only. */
    class Package(val payId: String, val rmb: String, val gold: Int, val tips: String = "", val foffer: Int = 0)

    val packages: MutableList<Package> = Collections.synchronizedList(
        mutableListOf(Package("1", "6", 60000), Package("2", "30", 300000), Package("3", "98", 980000, "多送<font color='#FF4242'>20</font>金币"))
    )

    /** How each channel pays (0 hidden, 1 the provider's app, 2 its web page, 3 the cashier); neither is installed here. */
    var wxPayType = 1
    var aliPayType = 2

    /** The pay discount: on when "1", for the channels in [discountPfs] (weixin, alipay), [discountPercent] more coins. */
    var discountSwitch = "0"
    var discountPfs = ""
    var discountPercent = 0

    /** An order the app placed: unpaid (status 1) until the payment provider confirms it (3). */
    class Order(val id: String, val user: BackendState.User, val pkg: Package, val pf: String, val disValue: Int) {
        @Volatile var status = 1
    }

    val orders: MutableList<Order> = Collections.synchronizedList(mutableListOf())

    /** Told of each order paid (the agents' shares, WebEndpoints). */
    var onPaid: (Order) -> Unit = {}

    /** A change of a user's coins (cur_type 1), score (2) or diamonds (3): income or spending, with the balance after it. */
    class Record(val uid: String, val income: Boolean, val title: String, val change: Int, val balance: Int, val curType: Int,
                 val otherUid: String, val time: Long = System.currentTimeMillis() / 1000)

    val records: MutableList<Record> = Collections.synchronizedList(mutableListOf())

    /** A cash-out of [rmb] yuan: 0 in review, 1 paid out, 2 refused. */
    class Withdrawal(val uid: String, val rmb: String, var status: Int = 0, val time: Long = System.currentTimeMillis() / 1000)

    val withdrawals: MutableList<Withdrawal> = Collections.synchronizedList(mutableListOf())

    /** The provider's confirmation that [orderId] is paid (only a test calls it): the coins go to the buyer. */
    fun markPaid(orderId: String) {
        val order = orders.first { it.id == orderId }
        if (order.status == 3) return
        order.status = 3
        credit(order.user, order.pkg.gold + order.disValue, "充值")
        onPaid(order)
    }

    private fun field(curType: Int) = when (curType) { 2 -> "Score"; 3 -> "Diamond"; else -> "Gold" }

    fun balance(user: BackendState.User, curType: Int = 1): Int =
        user.fields[field(curType)]?.toString()?.toDoubleOrNull()?.toInt() ?: 0

    /** Adds [amount] to the user's coins (or score, diamonds) and records it as income. */
    fun credit(user: BackendState.User, amount: Int, title: String, curType: Int = 1, fromUid: String = "0"): Record = synchronized(user) {
        val after = balance(user, curType) + amount
        user.fields[field(curType)] = after
        Record(user.uid, true, title, amount, after, curType, fromUid).also { records.add(it) }
    }

    /** Takes [amount] from the user's coins (or score, diamonds) and records it as spending; 4013 when too little is left. */
    fun debit(user: BackendState.User, amount: Int, title: String, toUid: String = "0", curType: Int = 1): Record = synchronized(user) {
        val left = balance(user, curType)
        if (left < amount) throw ApiError("4013", "余额不足")
        user.fields[field(curType)] = left - amount
        Record(user.uid, false, title, amount, left - amount, curType, toUid).also { records.add(it) }
    }

    /** What a user holds in the bag: gifts (kind "gift", with their name and picture) and prop cards ("prop"), each until a time (s). */
    class BagItem(val uid: String, val kind: String, val id: Int, var count: Int, val deadline: Long, val name: String = "", val url: String = "")

    val bag: MutableList<BagItem> = Collections.synchronizedList(mutableListOf())

    /** Alipay accounts bound for cash-out, by uid: the account and its review status (0 in review, 1 approved). */
    class AlipayBinding(val name: String, val account: String, var status: Int = 0)

    val alipay: MutableMap<String, AlipayBinding> = ConcurrentHashMap()
}

object WalletEndpoints {
    private val gson = Gson()
    private val channels = listOf("weixin", "weixin_h5", "weixin_sd", "alipay", "alipay_h5", "alipay_sd")

    fun register(server: BackendServer) {
        val state = server.state
        val wallet = state.wallet

        server.on("GetSysPayData") { call ->
            call.me()
            mapOf(
                "wx_pay_type" to wallet.wxPayType, "ali_pay_type" to wallet.aliPayType,
                "sysRechargeData" to wallet.packages.map {
                    mapOf("pay_id" to it.payId, "pay_rmb" to it.rmb, "title" to (it.gold / 100).toString(), "tips" to it.tips, "foffer" to it.foffer)
                }
            )
        }
        server.on("GetSysPayTypeConfig") { call ->
            call.me()
            mapOf("sys_pay_dis_switch" to wallet.discountSwitch, "sys_pay_dis_pfs" to wallet.discountPfs,
                "sys_pay_dis_tips" to "多送${wallet.discountPercent}%金币")
        }
        // An order for a package on a channel, unpaid; the answer is what the channel needs to take the payment.
        server.on("DoPayOrder") { call ->
            val user = call.me()
            val pf = call.arg("pf")
            val base = pf.substringBefore('_')
            val type = if (base == "weixin") wallet.wxPayType else wallet.aliPayType
            if (pf !in channels || type == 0) throw ApiError("4001", "不支持的支付方式")
            val pkg = wallet.packages.firstOrNull { it.payId == call.arg("pay_id") } ?: throw ApiError("4001", "充值套餐不存在")
            if (pkg.foffer == 2 && user.fields["VipState"].toString() != "1") throw ApiError("4049", "年会员专享")
            val dis = if (wallet.discountSwitch == "1" && wallet.discountPfs.contains(base)) pkg.gold * wallet.discountPercent / 100 else 0
            val order = WalletState.Order(UUID.randomUUID().toString().replace("-", "").take(20), user, pkg, pf, dis)
            wallet.orders.add(order)
            server.log.add("order ${order.id} ${user.uid} $pf ${pkg.rmb}")
            when {
                pf == "weixin" -> gson.toJson(mapOf("appid" to "wx-standin", "partnerid" to "standin", "prepayid" to order.id,
                    "package" to "Sign=WXPay", "noncestr" to order.id.take(16), "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to ""))
                pf == "alipay" -> "out_trade_no=${order.id}&total_amount=${pkg.rmb}&subject=${pkg.gold / 100}金币"
                pf.endsWith("_sd") -> gson.toJson(mapOf("order_id" to order.id, "amount" to pkg.rmb))
                // The provider's pay page: none stands here, so the address opens nothing that pays.
                else -> server.baseUrl + "pay/" + order.id
            }
        }
        // The user's last order: 1 unpaid, 3 paid (0 when there is none).
        server.on("CheckPayStatus") { call ->
            val user = call.me()
            val order = wallet.orders.lastOrNull { it.user === user }
            mapOf("status" to (order?.status ?: 0), "gold_value" to (order?.pkg?.gold ?: 0), "dis_value" to (order?.disValue ?: 0),
                "fir_value" to 0, "pf" to (order?.pf ?: ""), "award_list" to emptyList<Any>())
        }
        // Income (type 1), spending (2) or withdrawal (3) records, newest first, 20 a page; next_index "0" on the last page.
        server.on("GetIncomeOrPayList") { call ->
            val user = call.me()
            val type = call.arg("type")
            val mine = if (type == "3") {
                wallet.withdrawals.filter { it.uid == user.uid }.map { mapOf("rmb_value" to it.rmb, "log_time" to it.time, "status" to it.status) }
            } else {
                wallet.records.filter { it.uid == user.uid && it.income == (type == "1") }.map {
                    mapOf("title" to it.title, "change_value" to it.change, "curr_value" to it.balance, "cur_type" to it.curType,
                        "log_time" to it.time, "to_uid" to it.otherUid)
                }
            }.reversed()
            val from = call.arg("next_index").toIntOrNull() ?: 0
            val page = mine.drop(from).take(20)
            mapOf("next_index" to if (from + page.size < mine.size) (from + page.size).toString() else "0", "list" to page)
        }

        // The bag: gifts and prop cards not yet expired, the kinds asked for.
        server.on("GetUserPropGiftBagList") { call ->
            val held = bagOf(wallet, call.me())
            mapOf(
                "gift_list" to if (call.arg("Gifts").isEmpty()) emptyList() else held.filter { it.kind == "gift" }
                    .map { mapOf("b" to it.id, "c" to it.count, "d" to it.deadline, "gift_name" to it.name, "gift_url" to it.url) },
                "prop_list" to if (call.arg("Props").isEmpty()) emptyList() else held.filter { it.kind == "prop" }
                    .flatMap { item -> List(item.count) { mapOf("b" to item.id, "e" to item.deadline) } }
            )
        }
        server.on("/v1/user/bag") { call ->
            mapOf("user_bag" to bagOf(wallet, call.me()).filter { it.kind == "gift" }
                .map { mapOf("id" to it.id, "b" to it.id, "c" to it.count, "d" to it.deadline) })
        }

        // A phone for an account without one, with the code sent to it.
        server.on("BindPhone") { call ->
            val user = call.me()
            val phone = decode(call.arg("phone2"))
            if (!phone.matches(Regex("1\\d{10}"))) throw ApiError("4001", "手机号格式错误")
            if (user.phone.isNotEmpty()) throw ApiError("4001", "已绑定手机号")
            if (state.userByPhone(phone) != null) throw ApiError("4001", "该手机号已被其他账号绑定")
            if (!state.useCode(phone, "", decode(call.arg("vcode2")))) throw ApiError("4002", "验证码错误")
            user.phone = phone
            user.fields += mapOf("BindPhone" to 1, "Phone2" to Base64.getEncoder().encodeToString(phone.toByteArray()))
            emptyMap<String, Any>()
        }

        // Alipay for cash-out (type 1), in the real name the account was verified under; staff review it.
        server.on("GetBindBankAccount") { call ->
            val binding = wallet.alipay[call.me().uid] ?: throw ApiError("4065", "未绑定支付宝")
            gson.toJson(mapOf("1" to mapOf("account" to binding.account, "status" to binding.status)))
        }
        server.on("BindBankAccount") { call ->
            val user = call.me()
            if (call.arg("type") != "1") throw ApiError("4001", "不支持的账户类型")
            val name = call.arg("name")
            val account = call.arg("account")
            if (account.isEmpty()) throw ApiError("4001", "支付宝账号不能为空")
            if (name != user.fields["IdCardName"]?.toString()) throw ApiError("4001", "姓名与实名认证不一致")
            if (wallet.alipay[user.uid]?.status == 0) throw ApiError("4066", "支付宝绑定审核中")
            wallet.alipay[user.uid] = WalletState.AlipayBinding(name, account)
            user.fields["AlipayAccount"] = account
            emptyMap<String, Any>()
        }
    }

    private fun bagOf(wallet: WalletState, user: BackendState.User): List<WalletState.BagItem> {
        val now = System.currentTimeMillis() / 1000
        return wallet.bag.filter { it.uid == user.uid && it.count > 0 && it.deadline > now }
    }

    private fun decode(value: String): String = runCatching { String(Base64.getDecoder().decode(value)) }.getOrDefault("")
}
