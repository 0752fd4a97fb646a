// Stand-in for the app's own backend server: the feed endpoints (moments, likes, reactions, notices) and their state.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** What the feed endpoints keep. */
class FeedState {
    /** One moment: text, photo urls (CSV) or a video url; who liked it (uid -> time) and who reacted (uid -> reaction 1..4 and time). */
    class Moment(val id: String, val uid: String, val text: String, val images: String, val video: String, val pubTime: Long) {
        val likes: MutableMap<String, Long> = ConcurrentHashMap()
        val states: MutableMap<String, Pair<Int, Long>> = ConcurrentHashMap()
        /** Times its detail was opened (DetailMoments). */
        var views = 0
    }

    /** A like (stateId 0) or a reaction by [fromUid] to one of the owner's moments. */
    class Notice(val fromUid: String, val momentId: String, val stateId: Int, val time: Long)

    private val nextId = AtomicLong(1000)
    fun newId(): String = nextId.incrementAndGet().toString()

    /** Every moment, oldest first. */
    val moments: MutableList<Moment> = CopyOnWriteArrayList()

    /** Notices about each user's moments: uid -> notices, oldest first. */
    val notices: MutableMap<String, MutableList<Notice>> = ConcurrentHashMap()

    fun moment(id: String): Moment = moments.firstOrNull { it.id == id } ?: throw ApiError("4001", "动态不存在")
}

object FeedEndpoints {
    private const val PAGE = 20

    fun register(server: BackendServer) {
        val state = server.state
        val feed = state.feed

        fun now() = System.currentTimeMillis() / 1000

        /** A moment as the app's DynamicListBean reads it, seen by [me]. */
        fun bean(m: FeedState.Moment, me: BackendState.User): Map<String, Any?> {
            val author = state.users[m.uid]?.fields ?: emptyMap<String, Any?>()
            fun int(key: String) = author[key]?.toString()?.toIntOrNull() ?: 0
            return mapOf(
                "uid" to m.uid, "name" to author["Name"], "headUrl" to author["HeadUrl"], "desc" to author["Desc"],
                "sex" to int("Sex"), "age" to author["Age"]?.toString(), "humanStatus" to int("HumanStatus"),
                "vipState" to int("VipState"), "superVipState" to int("SuperVipState"), "counselorStatus" to int("CounselorStatus"),
                "city" to author["CityName"], "m_id" to m.id, "text" to m.text, "images" to m.images, "video" to m.video,
                "pub_time" to m.pubTime, "likes" to m.likes.size, "isLike" to if (me.uid in m.likes.keys) 1 else 0,
                "States" to m.states.size, "is_state" to (m.states[me.uid]?.first ?: 0), "status" to 1,
                "is_black" to if (state.social.blocks[me.uid]?.contains(m.uid) == true) 1 else 0,
                "is_fans" to if (state.social.follows[m.uid]?.contains(me.uid) == true) 1 else 0
            )
        }

        /** A page of [list] (newest first) from the cursor `last_index`; next_index 0 when it is the last. */
        fun page(call: Call, list: List<FeedState.Moment>): Map<String, Any> {
            val me = call.me()
            val from = call.arg("last_index").toIntOrNull() ?: 0
            val shown = list.filter { state.social.blocks[me.uid]?.contains(it.uid) != true }
            val part = shown.drop(from).take(PAGE)
            val next = if (from + part.size < shown.size) from + part.size else 0
            return mapOf("next_index" to next, "list" to part.map { bean(it, me) })
        }

        fun newest() = feed.moments.reversed()

        server.on("PublishMoments") { call ->
            val me = call.me()
            val text = call.arg("text").trim()
            val images = call.arg("images").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (text.length > 150) throw ApiError("4001", "内容不能超过150字")
            if (images.size > 3) throw ApiError("4001", "最多3张图片")
            if (text.isEmpty() && images.isEmpty() && call.arg("video").isEmpty()) throw ApiError("4001", "请输入内容或选择图片")
            val moment = FeedState.Moment(feed.newId(), me.uid, text, images.joinToString(","), call.arg("video"), now())
            feed.moments.add(moment)
            mapOf("m_id" to moment.id)
        }
        server.on("GetNewestMoments") { call -> page(call, newest()) }
        server.on("GetHotsMoments") { call -> page(call, newest().sortedByDescending { it.likes.size + it.states.size }) }
        server.on("GetUserFollowMoments") { call ->
            val followed = state.social.follows[call.me().uid].orEmpty()
            page(call, newest().filter { it.uid in followed })
        }
        server.on("GetVideoMoments") { call -> page(call, newest().filter { it.video.isNotEmpty() }) }
        server.on("GetHomeMoments") { call ->
            val uid = call.arg("to_uid").ifEmpty { call.me().uid }
            page(call, newest().filter { it.uid == uid })
        }
        server.on("DetailMoments") { call ->
            val moment = feed.moment(call.arg("moments_id"))
            moment.views++
            bean(moment, call.me())
        }

        fun notify(moment: FeedState.Moment, from: String, stateId: Int) {
            if (from != moment.uid) feed.notices.getOrPut(moment.uid) { CopyOnWriteArrayList() }.add(FeedState.Notice(from, moment.id, stateId, now()))
        }
        server.on("LikeMoments") { call ->
            val me = call.me()
            val moment = feed.moment(call.arg("moments_id"))
            if (moment.likes.putIfAbsent(me.uid, now()) != null) throw ApiError("4001", "已经点过赞了")
            notify(moment, me.uid, 0)
            emptyMap<String, Any>()
        }
        server.on("UnLikeMoments") { call ->
            val me = call.me()
            val moment = feed.moment(call.arg("moments_id"))
            if (moment.likes.remove(me.uid) == null) throw ApiError("4001", "还没有点赞")
            feed.notices[moment.uid]?.removeIf { it.fromUid == me.uid && it.momentId == moment.id && it.stateId == 0 }
            emptyMap<String, Any>()
        }
        // A reaction (1..4), one per user and moment.
        server.on("StateMoments") { call ->
            val me = call.me()
            val moment = feed.moment(call.arg("moments_id"))
            val stateId = call.arg("state_id").toIntOrNull() ?: 0
            if (stateId !in 1..4) throw ApiError("4001", "表态无效")
            if (moment.states.putIfAbsent(me.uid, stateId to now()) != null) throw ApiError("4001", "对同一条动态只可以表态一次")
            notify(moment, me.uid, stateId)
            ""
        }
        server.on("RemoveMoments") { call ->
            val me = call.me()
            val moment = feed.moment(call.arg("moments_id"))
            if (moment.uid != me.uid) throw ApiError("4001", "只能删除自己的动态")
            feed.moments.remove(moment)
            feed.notices[me.uid]?.removeIf { it.momentId == moment.id }
            emptyMap<String, Any>()
        }

        fun person(uid: String, time: Long, stateId: Int): Map<String, Any?> {
            val fields = state.users[uid]?.fields ?: emptyMap<String, Any?>()
            return mapOf("f_uid" to uid, "f_name" to fields["Name"], "f_headUrl" to fields["HeadUrl"], "like_time" to time,
                "state_id" to stateId, "vipState" to fields["VipState"], "superVipState" to fields["SuperVipState"])
        }
        // Likes and reactions to my moments, newest first, 20 a page (page from 1).
        server.on("GetMonentsPushNoticeList") { call ->
            val me = call.me()
            val page = (call.arg("page").toIntOrNull() ?: 1).coerceAtLeast(1)
            val list = feed.notices[me.uid].orEmpty().reversed().drop((page - 1) * PAGE).take(PAGE).mapNotNull { n ->
                val moment = feed.moments.firstOrNull { it.id == n.momentId } ?: return@mapNotNull null
                person(n.fromUid, n.time, n.stateId) + mapOf("m_text" to moment.text, "m_image" to moment.images)
            }
            mapOf("list" to list)
        }
        // Who liked / reacted to a moment (the detail screen).
        server.on("GetMomentsLikeList") { call ->
            mapOf("list" to feed.moment(call.arg("moments_id")).likes.map { (uid, time) -> person(uid, time, 0) })
        }
        server.on("GetMomentsStateList") { call ->
            mapOf("list" to feed.moment(call.arg("moments_id")).states.map { (uid, s) -> person(uid, s.second, s.first) })
        }
    }
}
