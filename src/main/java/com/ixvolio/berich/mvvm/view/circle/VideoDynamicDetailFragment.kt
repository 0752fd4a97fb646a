/*
 * Shows a vertically paged feed of moments in which one shared video view is moved into whichever
 * page is current and played there. The factory picks the source: one given item alone, a
 * caller-supplied list, or moments fetched for a user id; loadData then refetches according to the
 * current item's requestUrl. Each list builder replaces the adapter data, finds the index of the
 * opening item, stores it in PlayListActivity.instanceCount and scrolls there. The layout
 * manager's callbacks then call playItem, which moves the video view into that page, binds its
 * video and cover, and starts playback only while the fragment is resumed.
 */
package com.ixvolio.berich.mvvm.view.circle

import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentVideoDynamicDetailBinding
import com.ixvolio.berich.mvvm.model.DynamicData
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.view.adapter.VideoDynamicDetailAdapter
import com.ixvolio.berich.widget.ControllerView
import com.ixvolio.berich.widget.ViewPagerLayoutManager
import app.common.RequestHelper
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.discovery.PlayListActivity
import app.gift.PlaybackListener
import app.gift.fadeIn
import app.gift.fadeOut
import app.common.HttpParamFactory
import io.rong.imkit.widget.FullScreenVideoView
import kotlinx.coroutines.launch
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.ui.ImageLoader
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class VideoDynamicDetailFragment : BaseBindingFragment<FragmentVideoDynamicDetailBinding>() {
    companion object Factory {
        /**
         * Single mode shows only this item, and initView turns off both refresh and load more for
         * it; currentDynamic must be non-null here because showSingleDynamic dereferences it with
         * !!.
         */
        fun newInstance(dynamics: DynamicListBean): VideoDynamicDetailFragment {
            return VideoDynamicDetailFragment().apply {
                currentDynamic = dynamics
                setSingleMode(true)
            }
        }

        fun newInstanceWithList(
            dynamics: DynamicListBean,
            list: ArrayList<DynamicListBean>,
            nextIndex: Int
        ): VideoDynamicDetailFragment {
            // The fragment keeps the caller's list object itself rather than a copy, and
            // applyLocalList later clears and refills it, so the caller sees those changes;
            // nextIndex decides whether load more stays enabled.
            return VideoDynamicDetailFragment().apply {
                currentDynamic = dynamics
                dynamicList = list
                this.nextIndex = nextIndex
            }
        }

        fun newInstanceForUid(uid: String): VideoDynamicDetailFragment {
            // Profile mode has no starting item, so initView fetches the user's home page and
            // moments straight away.
            return VideoDynamicDetailFragment().apply {
                isProfileMode = true
                targetUid = uid
            }
        }
    }

    private var isProfileMode: Boolean = false
    private var targetUid: String? = null
    private var adapter: VideoDynamicDetailAdapter? = null
    private var isSingleItem: Boolean = false
    private var layoutManager: ViewPagerLayoutManager? = null
    private var playIcon: ImageView? = null
    /**
     * Item the screen opens on; on the first list build its m_id is searched for so the pager
     * starts there.
     */
    private var currentDynamic: DynamicListBean? = null
    private var dynamicList: ArrayList<DynamicListBean> = ArrayList()
    /**
     * Paging cursor returned by the server and sent back as last_index on load more; a value of 0
     * is treated as no further pages.
     */
    private var nextIndex: Int = 0
    /**
     * Adapter position currently holding the video view, or -1 when no page has been bound since
     * the list was replaced.
     */
    private var currentPosition: Int = -1
    /**
     * Mirrors the resumed state so asynchronous callbacks such as onPrepared can tell whether
     * starting playback is allowed.
     */
    private var isResumed: Boolean = false
    private var controllerView: ControllerView? = null
    private var autoPlayEnabled: Boolean = true
    /**
     * Cleared by whichever list builder runs first, so later refreshes keep index 0 instead of
     * searching for currentDynamic again.
     */
    private var isFirstLoad: Boolean = true

    override fun getLayoutId() = R.layout.fragment_video_dynamic_detail

    /**
     * Three start paths: single mode shows the one item locally, a supplied list is filtered and
     * shown locally, and profile mode loads from the network.
     */
    override fun initView() {
        adapter = VideoDynamicDetailAdapter(R.layout.item_video_dynamic_detail)
        adapter!!.setNewInstance(dynamicList)
        binding.recyclerView.adapter = adapter
        setupLayoutManager()
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        binding.refreshLayout.setOnRefreshListener { loadData(false) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(true) }
        if (isSingleItem) {
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setEnableRefresh(false)
            showSingleDynamic()
        } else {
            if (!isProfileMode) {
                applyLocalList()
            } else {
                loadData(false)
            }
        }
    }

    /**
     * Stopping playback releases the shared player; isResumed is cleared first so no late callback
     * restarts it.
     */
    override fun onDestroy() {
        super.onDestroy()
        isResumed = false
        binding.videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // Cleared before pausing so an onPrepared that fires while paused does not restart the
        // video through tryAutoPlay.
        isResumed = false
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        tryAutoPlay()
    }

    /**
     * Always asks for the first page (last_index 0), whether the caller is refreshing or loading
     * more.
     */
    private suspend fun requestHomeMoments(uid: String): DynamicData? =
        RequestBuilder.toAwait(
            HttpParamFactory.create("GetHomeMoments")
                .add("to_uid", uid)
                .add("last_index", 0),
            BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType)
        ).await()

    private suspend fun requestHomePage(uid: String): HomePageData? =
        RequestBuilder.toAwait(
            HttpParamFactory.create("GetHomePage").add("toUid", uid),
            BaseRxHttp.wrapResponseParser<HomePageData>(typeOf<HomePageData>().javaType)
        ).await()

    /**
     * Moments are requested only after the home page succeeds, because its user data is stamped
     * onto every moment; either failing leaves the list unchanged but still ends the refresh or
     * load-more indicator.
     */
    fun loadData(isLoadMore: Boolean) {
        lifecycleScope.launch {
            if (isProfileMode) {
                if (targetUid == null) return@launch
                val userData = runCatching { requestHomePage(targetUid!!) }.getOrNull()
                val result = userData?.let { runCatching { requestHomeMoments(targetUid!!) }.getOrNull() }
                if (isLoadMore) binding.refreshLayout.finishLoadMore() else binding.refreshLayout.finishRefresh()
                if (result != null) {
                    dynamicList.clear()
                    nextIndex = result.next_index
                    result.list?.let { handleHomePageResult(it, false, userData) }
                }
                return@launch
            }
            // Without a starting item there is no requestUrl to choose an endpoint from, so
            // nothing is loaded.
            val dynamic = currentDynamic ?: return@launch
            when (dynamic.requestUrl) {
                "GetHomeMoments" -> {
                    val uid = currentDynamic?.uid ?: return@launch
                    val userData = runCatching { requestHomePage(uid) }.getOrNull()
                    val result = userData?.let { runCatching { requestHomeMoments(uid) }.getOrNull() }
                    if (isLoadMore) binding.refreshLayout.finishLoadMore() else binding.refreshLayout.finishRefresh()
                    if (result != null) {
                        dynamicList.clear()
                        nextIndex = result.next_index
                        result.list?.let { handleHomePageResult(it, false, userData) }
                    }
                }

                "GetVideoMoments" -> {
                    val builder = RequestBuilder.toAwait(
                        HttpParamFactory.create("GetVideoMoments"),
                        BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType)
                    )
                    // The video feed comes as one page: the list is cleared and rebuilt by the
                    // online/offline merge, which also marks load more as finished.
                    runCatching { builder.await() }
                        .onSuccess {
                            dynamicList.clear()
                            binding.refreshLayout.finishRefresh()
                            mergeOnlineAndOffline(it.list)
                            showContent()
                        }
                        .onFailure {
                            showRetry()
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.finishLoadMore()
                        }
                }

                else -> {
                    // A refresh sends last_index 0 and replaces the list; a load more sends the
                    // stored cursor and appends.
                    val builder = RequestBuilder.toAwait(
                        HttpParamFactory
                            .create(dynamic.requestUrl)
                            .add("last_index", if (isLoadMore) nextIndex else 0),
                        BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType)
                    )
                    runCatching { builder.await() }
                        .onSuccess {
                            if (!isLoadMore) {
                                dynamicList.clear()
                                binding.refreshLayout.finishRefresh()
                            }
                            nextIndex = it.next_index
                            handleHomePageResult(it.list, isLoadMore, null)
                            showContent()
                        }
                        .onFailure {
                            if (!isLoadMore) {
                                // The retry view appears only when a failed refresh leaves nothing
                                // on screen; a failed load more keeps the content and shows the
                                // error text.
                                if (dynamicList.size == 0) showRetry()
                                binding.refreshLayout.finishRefresh()
                            } else {
                                sendTextMessage(getErrorMessage(it))
                                binding.refreshLayout.finishLoadMore()
                                showContent()
                            }
                        }
                }
            }
        }
    }

    fun pausePlayback() {
        // Only a playing video is paused, so the play icon is never shown over a video that was
        // already stopped.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            playIcon?.visibility = View.VISIBLE
        }
    }

    fun playItem(adapterPosition: Int) {
        // Repeated calls for the same page do nothing, so scroll callbacks do not reload the
        // video; if the page's view is not laid out yet, the method returns before currentPosition
        // changes and a later call can retry.
        if (adapterPosition != currentPosition) {
            val container = (layoutManager!!.findViewByPosition(adapterPosition)
                ?: return).findViewById<ViewGroup>(R.id.rl_container)
            controllerView = container.findViewById(R.id.controller)
            playIcon = container.findViewById(R.id.iv_play)
            val coverView = container.findViewById<ImageView>(R.id.iv_cover)
            // Tapping the page toggles playback; resuming goes through tryAutoPlay so the resumed
            // check still applies.
            container.setOnClickListener {
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    playIcon?.visibility = View.VISIBLE
                } else {
                    tryAutoPlay()
                }
            }
            currentPosition = adapterPosition
            attachVideoView(container, currentPosition)
            bindVideoItem(currentPosition, coverView)
        }
    }

    fun attachVideoView(container: ViewGroup, index: Int) {
        // A view can have only one parent, so the shared video view is detached from the previous
        // page before being added to the new one.
        binding.videoView.parent?.let { (it as ViewGroup).removeView(binding.videoView) }
        val video = dynamicList[index].video
        if (ObjectUtils.isNotEmpty(video)) {
            // Index 0 puts the video beneath the page's other children, so the cover, controller
            // and play icon draw over it.
            container.addView(binding.videoView, 0)
        }
    }

    fun bindVideoItem(index: Int, coverView: ImageView) {
        val item = dynamicList[index]
        // A page without a video stops the shared player and hides the progress bar, background
        // and cover.
        if (ObjectUtils.isEmpty(item.video)) {
            binding.videoView.pause()
            binding.videoView.stopPlayback()
            binding.bgVideo.fadeOut()
            binding.playProgress.fadeOut()
            coverView.fadeOut()
        } else {
            // The first image serves as the cover until the video starts rendering; with no images
            // the cover view keeps whatever it already showed.
            val images = RequestHelper.splitToList(item.images)
            binding.playProgress.fadeIn()
            binding.playProgress.setProgress(0)
            binding.bgVideo.fadeIn()
            if (images.isNotEmpty()) {
                ImageLoader.load(context, images[0], coverView)
            }
            coverView.fadeIn()
            binding.videoView.setVideoURI(Uri.parse(item.video))
            binding.videoView.setAlpha(1f)
            // Playback, and the view record sent to the server, start here only while resumed;
            // otherwise onPrepared's tryAutoPlay starts it later.
            if (isResumed) {
                binding.videoView.start()
                playIcon?.visibility = View.GONE
                recordBrowsingHistory(index)
            }
            binding.videoView.setOnPreparedListener { player ->
                player.isLooping = true
                // The cover fades out only when the first video frame is rendered, which avoids a
                // blank frame between cover and video.
                binding.videoView.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        coverView.fadeOut()
                    }
                    true
                }
                val videoWidth = player.videoWidth
                val videoHeight = player.videoHeight
                val displayMetrics = activity?.resources?.displayMetrics
                if (videoHeight > 0 && videoWidth > 0) {
                    // The video fills the screen width and its height follows the aspect ratio,
                    // e.g. a 720x1280 video on a 1080-pixel-wide screen gives 0.5625 and a height
                    // of 1080 / 0.5625 = 1920.
                    val aspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
                    val screenWidth = displayMetrics?.widthPixels ?: player.videoWidth
                    val targetHeight = (screenWidth / aspectRatio).toInt()
                    binding.videoView.changeVideoSize(screenWidth, targetHeight)
                }
                tryAutoPlay()
            }
            binding.videoView.setPlayListener(object : FullScreenVideoView.PlayListener {
                override fun onStart() {
                    // Progress is polled every 30 ms on a worker thread while the video plays; any
                    // exception, such as an integer division by a zero duration, ends the loop
                    // silently.
                    Thread {
                        try {
                            val duration = binding.videoView.duration
                            while (binding.videoView.isPlaying) {
                                // Integer percent, e.g. 15000 ms into a 60000 ms video gives
                                // 1500000 / 60000 = 25.
                                val percent = binding.videoView.currentPosition * 100 / duration
                                val message = Message.obtain()
                                message.what = 0
                                message.arg1 = percent
                                progressHandler.sendMessage(message)
                                Thread.sleep(30L)
                            }
                        } catch (e: Exception) {
                            // Do nothing
                        }
                    }.start()
                }

                override fun onPause() {
                    // Do nothing
                }
            })
        }
    }

    /**
     * Messages from the polling thread are handled on the looper of the thread that created the
     * fragment, so the progress bar is not touched from the worker; returning false lets the
     * handler's own handleMessage also see the message.
     */
    val progressHandler = Handler(Handler.Callback { message ->
        if (message.what == 0) {
            binding.playProgress.setProgress(message.arg1)
        }
        false
    })

    fun recordBrowsingHistory(index: Int) {
        // Reports that the item at this index was viewed; the response is ignored and only a
        // failure is shown to the user.
        lifecycleScope.launch {
            val builder = RequestBuilder.toAwait(
                HttpParamFactory.create("DetailMoments")
                    .add("moments_id", dynamicList[index].m_id),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            runCatching { builder.await() }.exceptionOrNull()?.let {
                sendTextMessage(
                    getErrorMessage(it)
                )
            }
        }
    }

    fun applyLocalList() {
        // Only items with images are kept; if the last of several items shares the selected m_id,
        // the last match wins, and with no match the pager opens at 0.
        val filteredList = dynamicList.filterTo(ArrayList()) { ObjectUtils.isNotEmpty(it.images) }
        var selectedIndex = 0
        if (isFirstLoad) {
            currentDynamic?.let { selected ->
                for ((index, item) in filteredList.withIndex()) {
                    if (item.m_id.equals(selected.m_id)) selectedIndex = index
                }
            }
            isFirstLoad = false
        }
        dynamicList.clear()
        if (ObjectUtils.isEmpty(filteredList)) {
            // With nothing left after filtering, the starting item alone is shown, so the pager is
            // never empty while currentDynamic is set.
            currentDynamic?.let { dynamicList.add(it) }
        } else {
            dynamicList.addAll(filteredList)
        }
        adapter?.setList(dynamicList)
        PlayListActivity.instanceCount = selectedIndex
        binding.recyclerView.scrollToPosition(PlayListActivity.instanceCount)
        // A nextIndex of 0 triggers finishLoadMoreWithNoMoreData no matter how many items arrived.
        if (nextIndex == 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    fun showSingleDynamic() {
        dynamicList.clear()
        // Assumes currentDynamic was set by newInstance; the list is reset to that one item at
        // position 0.
        dynamicList.add(currentDynamic!!)
        adapter?.setList(dynamicList)
        PlayListActivity.instanceCount = 0
        binding.recyclerView.scrollToPosition(PlayListActivity.instanceCount)
    }

    fun handleHomePageResult(
        incoming: List<DynamicListBean>?,
        isLoadMore: Boolean,
        userData: HomePageData?
    ) {
        // Items without images are dropped, so a page full of image-less items counts as empty and
        // ends load more.
        val filteredList =
            incoming?.filterTo(ArrayList()) { ObjectUtils.isNotEmpty(it.images) }
        var selectedIndex = 0
        // When user data is given, every kept item gets that user's profile, with the remark name
        // preferred over the plain name and an unparsable sex becoming 0.
        filteredList?.forEach { dynamic ->
            userData?.let { userData ->
                dynamic.uid = userData.uid
                dynamic.name = if (ObjectUtils.isNotEmpty(userData.remark_name)) {
                    userData.remark_name
                } else {
                    userData.name
                }
                dynamic.headUrl = userData.headUrl
                dynamic.desc = userData.desc
                dynamic.sex = userData.sex?.toIntOrNull() ?: 0
                dynamic.age = userData.age
                dynamic.humanStatus = userData.humanStatus
                dynamic.vipState = userData.vipState
                dynamic.superVipState = userData.superVipState
                dynamic.isPersonCenter = true
                // The requestUrl is the value loadData switches on, so these items are tagged as
                // home-page moments.
                dynamic.requestUrl = "GetHomeMoments"
            }
        }
        if (isLoadMore) {
            if (ObjectUtils.isEmpty(filteredList)) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            filteredList?.let { adapter?.addData(it) }
        } else {
            // The replace path does not clear dynamicList itself; every caller clears it
            // beforehand.
            if (isFirstLoad) {
                currentDynamic?.let { selected ->
                    filteredList?.forEachIndexed { index, item ->
                        if (item.m_id.equals(selected.m_id)) selectedIndex = index
                    }
                }
                isFirstLoad = false
            }
            if (ObjectUtils.isEmpty(filteredList)) {
                currentDynamic?.let { dynamicList.add(it) }
            } else {
                dynamicList.addAll(filteredList!!)
            }
            // A replaced list has no item attached yet, so a play request for any position binds it.
            currentPosition = -1
            adapter?.setList(dynamicList)
            PlayListActivity.instanceCount = selectedIndex
            binding.recyclerView.scrollToPosition(
                PlayListActivity.instanceCount
            )
        }
        if (nextIndex == 0) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Splits the feed by the online flag, with 1 for online and 0 for offline, and appends the
     * result to dynamicList, which the caller has already cleared.
     */
    fun mergeOnlineAndOffline(list: List<DynamicListBean>?) {
        val mergedList = ArrayList<DynamicListBean>()
        var selected = 0
        val onlineList = list?.filterTo(ArrayList()) { it.online == 1 }
        val offlineList = list?.filterTo(ArrayList()) { it.online == 0 }
        if (ObjectUtils.isNotEmpty(onlineList) &&
            ObjectUtils.isNotEmpty(offlineList)
        ) {
            // One offline item is placed before every fourth online item.
            onlineList?.forEachIndexed { index, bean ->
                if (index % 4 == 0) {
                    if (index == 0) {
                        mergedList.add(bean)
                    } else {
                        // With 9 online and 3 offline items, offline 0 goes before online 4 and
                        // offline 1 before online 8, giving 11 items; the step below then appends
                        // offline 2.
                        val offlineBean = offlineList?.getOrNull(index / 4 - 1)
                        if (offlineBean != null) {
                            mergedList.add(offlineBean)
                            mergedList.add(bean)
                        } else {
                            mergedList.add(bean)
                        }
                    }
                } else {
                    mergedList.add(bean)
                }
            }
            // Offline items not yet placed are appended at the end, skipping the count already
            // interleaved.
            if (mergedList.size < list!!.size) {
                val offlineCount = mergedList.filterTo(ArrayList()) { it.online == 0 }.size
                offlineList?.forEachIndexed { index, bean ->
                    if (index >= offlineCount) {
                        mergedList.add(bean)
                    }
                }
            }
        } else {
            // If either group is empty the list is used in its original order, including items
            // whose online flag is neither 0 nor 1.
            if (ObjectUtils.isNotEmpty(list)) {
                mergedList.addAll(list!!)
            }
        }
        if (isFirstLoad) {
            currentDynamic?.let { selectedBean ->
                mergedList.forEachIndexed { index, item ->
                    if (item.m_id.equals(selectedBean.m_id)) selected = index
                }
            }
            isFirstLoad = false
        }
        dynamicList.addAll(mergedList)
        // The list has been replaced, so the next play request must bind its page even if the
        // position number is unchanged.
        currentPosition = -1
        adapter?.setList(dynamicList)
        PlayListActivity.instanceCount = selected
        binding.recyclerView.scrollToPosition(PlayListActivity.instanceCount)
        binding.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun setSingleMode(single: Boolean) {
        isSingleItem = single
    }

    fun setupLayoutManager() {
        // The first scroll uses the index shared through PlayListActivity.instanceCount, which the
        // list builders later overwrite with the selected index.
        layoutManager = ViewPagerLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.scrollToPosition(PlayListActivity.instanceCount)
        layoutManager!!.setPlaybackListener(object : PlaybackListener {
            override fun onStateChange(state: Boolean, position: Int) {
                // On a page change the video and its background are hidden with alpha 0;
                // bindVideoItem sets the video alpha back to 1 for the new page.
                binding.videoView.setAlpha(0f)
                binding.bgVideo.setAlpha(0f)
                binding.playProgress.setProgress(0)
            }

            override fun onPlaybackEnd() {
                // The layout manager gives no position here, so the shared instanceCount index is
                // replayed.
                playItem(PlayListActivity.instanceCount)
            }

            override fun onProgress(position: Int, fromUser: Boolean) {
                playItem(position)
            }
        })
    }

    fun tryAutoPlay() {
        // Starts only when allowed, resumed, not already playing and holding items; it resumes the
        // already-bound video and never binds a new page.
        if (autoPlayEnabled && isResumed && !binding.videoView.isPlaying && dynamicList.isNotEmpty()) {
            val position = currentPosition
            if (position != -1 && position < dynamicList.size) {
                binding.videoView.start()
                playIcon?.visibility = View.GONE
            }
        }
    }
}
