// Stand-in for the app's own backend server: gifts given in a chat, from the bag and in a call (the coins or bag items
// they take, the intimacy they add, the gift message in both chats and the pushes that follow), and the friends list.
package backend

import com.google.gson.Gson
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/** What the gift endpoints keep. */
class GiftState {
    /** Gifts only members may give: refused 4049 in a chat, 4064 in a call. */
    val vipGifts: MutableSet<Int> = ConcurrentHashMap.newKeySet<Int>().apply { add(4) }

    /** What one user may give in a day (fen, bag gifts at their price); past it 4112 in a chat, 4010 in a call. */
    var dailyLimit = 5_000_000

    /** A gift given: from whom to whom, which and how many, its worth (fen), from the bag or bought, when (epoch ms). */
    class Given(val from: String, val to: String, val giftId: Int, val count: Int, val value: Int, val fromBag: Boolean,
                val time: Long = System.currentTimeMillis())

    val given: MutableList<Given> = Collections.synchronizedList(mutableListOf())

    /** The intimacy from which the friends list holds a user. */
    var friendFavors = 1000
}

object GiftEndpoints {
    private val gson = Gson()

    fun day(epochMs: Long): LocalDate = Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()).toLocalDate()

    /** A gift of the system table (GetSysData's sysGiftData) by its id. */
    @Suppress("UNCHECKED_CAST")
    fun gift(state: BackendState, id: Int): Map<String, Any?>? =
        (MineEndpoints.sysData(state)["sysGiftData"] as List<Map<String, Any?>>)
            .flatMap { it["item_list"] as List<Map<String, Any?>> }.firstOrNull { it["gift_id"] == id }

    /**
     * [from] gives [to] [count] of the gift [giftId], bought with coins (a woman pays its woman_coins) or taken [fromBag]
     * (the ones that expire first); in a call the VIP and limit refusals carry the call's codes. The pair's intimacy
     * rises by the gift's worth, the gift message goes into both chats, and both apps are told.
     */
    fun give(state: BackendState, from: BackendState.User, to: BackendState.User, giftId: Int, count: Int, fromBag: Boolean, inCall: Boolean) {
        val gifts = state.gifts
        val gift = gift(state, giftId) ?: throw ApiError("4001", "礼物不存在")
        if (count <= 0) throw ApiError("4001", "礼物数量错误")
        if (gift["type"] == 1) throw ApiError("4001", "该物品不支持赠送")
        if (!fromBag && giftId in gifts.vipGifts && from.fields["VipState"]?.toString() != "1")
            throw ApiError(if (inCall) "4064" else "4049", "VIP专享礼物")
        val value = (if (from.fields["Sex"] == "2") gift["woman_coins"] else gift["coins"]) as Int * count
        val today = day(System.currentTimeMillis())
        val spent = gifts.given.filter { it.from == from.uid && day(it.time) == today }.sumOf { it.value }
        if (spent + value > gifts.dailyLimit) throw ApiError(if (inCall) "4010" else "4112", "今日送礼已达上限")
        if (fromBag) synchronized(state.wallet.bag) {
            val now = System.currentTimeMillis() / 1000
            val held = state.wallet.bag.filter { it.uid == from.uid && it.kind == "gift" && it.id == giftId && it.count > 0 && it.deadline > now }
                .sortedBy { it.deadline }
            if (held.sumOf { it.count } < count) throw ApiError("4001", "背包礼物数量不足")
            var left = count
            for (item in held) minOf(left, item.count).let { item.count -= it; left -= it }
        } else state.wallet.debit(from, value, "送礼物", to.uid)
        gifts.given += GiftState.Given(from.uid, to.uid, giftId, count, value, fromBag)
        val messages = state.messages
        val favors = messages.favors(from.uid, to.uid) + value
        messages.setFavors(from.uid, to.uid, favors)
        messages.send(from.uid, to.uid, "RCD:GiftMsg", mapOf("content" to gson.toJson(mapOf("id" to giftId, "cnt" to count))), copyToSender = true)
        messages.push(from.uid, "UpdateIntfavors", mapOf("value" to favors, "dst_uid" to to.uid))
        messages.push(to.uid, "UpdateIntfavors", mapOf("value" to favors, "dst_uid" to from.uid))
        if (fromBag) messages.push(from.uid, "UpdateBag")
        else messages.push(from.uid, "UpdateUserInfo", mapOf("value" to gson.toJson(mapOf("Gold" to state.wallet.balance(from)))))
    }

    fun register(server: BackendServer) {
        val state = server.state
        // In a chat: bought (PreGiftPrivateMessage) or from the bag (PreSubBagGift, send_bag_gift); in a call: Gift/Send, GoodsBagSend.
        fun chatGift(call: Call, fromBag: Boolean): Any {
            give(state, call.me(), call.other(state, "to_uid", "不能送给自己"), call.arg("gift_id").toIntOrNull() ?: 0, call.arg("gift_cnt").toIntOrNull() ?: 0, fromBag, false)
            return emptyMap<String, Any>()
        }
        fun callGift(call: Call, fromBag: Boolean): Any {
            give(state, call.me(), call.other(state, "to_uid", "不能送给自己"), call.arg("goods_id").toIntOrNull() ?: 0, call.arg("num").toIntOrNull() ?: 0, fromBag, true)
            return "ok"
        }
        server.on("PreGiftPrivateMessage") { chatGift(it, fromBag = false) }
        server.on("PreSubBagGift") { chatGift(it, fromBag = true) }
        server.on("/v1/city/send_bag_gift") { chatGift(it, fromBag = true) }
        server.on("Gift/Send") { callGift(it, fromBag = false) }
        server.on("GoodsBagSend") { callGift(it, fromBag = true) }

        // Close friends (intimacy from friendFavors) and lovers, closest first, 20 a page from page 1.
        server.on("GetFriendList") { call ->
            val me = call.me()
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            val friends = state.users.values.filter { it !== me && !it.deleted() }
                .map { it to state.messages.favors(me.uid, it.uid) }
                .filter { (u, favors) -> favors >= state.gifts.friendFavors || LoverEndpoints.since(state, me.uid, u.uid) > 0 }
                .sortedByDescending { it.second }
            mapOf("list" to friends.drop((page - 1) * 20).take(20).map { (u, favors) ->
                mapOf("uid" to u.uid, "name" to u.fields["Name"], "headUrl" to u.fields["HeadUrl"], "age" to u.fields["Age"]?.toString(),
                    "desc" to u.fields["Desc"], "sex" to (u.fields["Sex"]?.toString()?.toIntOrNull() ?: 0),
                    "humanStatus" to u.fields["HumanStatus"], "vipState" to u.fields["VipState"], "superVipState" to u.fields["SuperVipState"],
                    "favors" to favors.toString(), "lover_time" to LoverEndpoints.since(state, me.uid, u.uid))
            })
        }
    }
}
