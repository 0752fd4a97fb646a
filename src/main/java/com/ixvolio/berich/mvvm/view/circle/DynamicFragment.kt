/*
 * Shows a paged feed of moments in a RecyclerView wrapped by a pull-to-refresh layout, fetched
 * from the endpoint that newInstance stores in requestUrl. loadData(false) requests the first page
 * with last_index 0 and replaces the list, while loadData(true) sends the saved nextIndex cursor
 * and appends the page. Item taps open detail screens, and child taps start greeting, like,
 * profile or video-detail actions. Each network call runs in lifecycleScope and, on success,
 * updates the bean and redraws its row. Main-thread EventBus handlers either reload the first page
 * or patch matching rows in place.
 */
package com.ixvolio.berich.mvvm.view.circle

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ObjectUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentDynamicBinding
import com.ixvolio.berich.mvvm.model.DynamicData
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.event.ConcernEvent
import com.ixvolio.berich.mvvm.model.event.DynamicStateOrLikeEvent
import com.ixvolio.berich.mvvm.model.event.RefreshDynamic
import com.ixvolio.berich.mvvm.view.adapter.DynamicListAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.ixvolio.berich.utils.RongIMUtils
import app.common.AppRouter
import app.common.AppState
import app.common.ConfirmCallback
import app.common.getErrorCode
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.config.ToggleFlags
import app.ui.dialog.RechargeDialogFragment
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.greenrobot.eventbus.ThreadMode
import app.common.HttpParamFactory
import app.adapter.BaseListAdapter
import app.common.RequestBuilder
import rxhttp.wrapper.param.BaseRxHttp
import app.user.UserSession

class DynamicFragment : BaseBindingFragment<FragmentDynamicBinding>() , OnItemClickListener, OnItemChildClickListener {

    /** 下一页游标；0 表示没有更多数据。 */
    private var nextIndex = 0
    /**
     * Created in initView. likeMoment dereferences it with !!, so a like request must not complete
     * before initView has run.
     */
    private var adapter: DynamicListAdapter? = null
    private var type = 1
    /**
     * Endpoint name sent with every page request and copied onto each loaded bean. It stays empty
     * when newInstance receives a type other than 1, 2 or 3.
     */
    var requestUrl = ""
    /**
     * Holds only first-page items. Load-more pages go straight to adapter.addData, so on a failed
     * refresh this list's size decides whether the retry view is shown.
     */
    val dynamicList = ArrayList<DynamicListBean>()

    override fun initView() {
        adapter = DynamicListAdapter().apply { showMore = false }
        // The empty view is inflated without a parent, and its content area is made transparent so
        // the fragment background shows through.
        val layout = LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        layout.findViewById<LinearLayout>(R.id.empty_content).setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        adapter?.setEmptyView(layout)
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context)
        binding.recyclerview.adapter = adapter
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        // Refresh restarts from cursor 0. Load-more continues from the cursor the last successful
        // response returned.
        binding.refreshLayout.setOnRefreshListener {
            loadData(false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(true)
        }
    }

    override fun updateFragmentConfig(fragmentConfig: ToggleFlags?) {
        super.updateFragmentConfig(fragmentConfig)
        fragmentConfig?.recording = true
    }

    override fun onItemClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter is seen through wildcard types, so rows that are not DynamicListBean are
        // ignored instead of failing the cast.
        if (adapter.data[position] !is DynamicListBean){
            return
        }
        val data = adapter.data[position] as DynamicListBean
        AppRouter.openDynamicDetail(data)
    }


    override fun onItemChildClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (adapter.data[position] !is DynamicListBean){
            return
        }
        val data = adapter.data[position] as DynamicListBean
        when (view.id) {
            R.id.iv_conversation -> {
                // chatStatus 1 opens the chat directly. Otherwise a greeting request must succeed
                // first, and when AppState.enabled the user must be verified and have userStatus
                // other than 0 or 2.
                if (data.chatStatus==1){
                    RongIMUtils.openChatWithTitle(context, data.uid ?: "", data.name)
                }else{
                    if (AppState.enabled) {
                        val session = UserSession
                        if (!session.isVerified) {
                            DialogUtil.showIdStatusDialog()
                            return
                        }
                        if (session.userStatus == 0) {
                            DialogUtil.showUnCertificationDialog()
                            return
                        }
                        if (session.userStatus == 2) {
                            sendTextMessage(getString(R.string.real_person_can_say_hi))
                            return
                        }
                    }
                    sayChatToUser(data.uid, position, data)
                }
            }
            R.id.lin_dianzan -> {
                // A tap likes only when isLike is 0 and unlikes for any other value. For example,
                // isLike 0 sends LikeMoments and isLike 1 sends UnLikeMoments.
                val likesType = data.isLike == 0
                likeMoment(likesType, data.m_id ?: "", data, position)
            }
            R.id.iv_head -> {
                AppRouter.openPersonCenter(data.uid)
            }
            // All rows currently in the adapter, across every loaded page, are copied and handed
            // to the video detail screen together with the current nextIndex cursor.
            R.id.recyclerview, R.id.iv_cover, R.id.linImg3 -> {
                val arrayList = ArrayList<DynamicListBean>()
                for (dynamicListBean in adapter.data as MutableList<DynamicListBean>) {
                    arrayList.add(dynamicListBean)
                }
                AppRouter.openVideoDynamicDetail(data, arrayList, nextIndex)
            }
        }
    }


    /**
     * 首次加载或下拉刷新时加载第一页；
     * 上拉加载时按服务端游标继续请求下一页。
     */
    fun loadData(isLoadMore:Boolean) {
        lifecycleScope.launch {
            // Example: the first page returns next_index 20, so the next load-more sends
            // last_index 20, while a refresh sends 0 again.
            val request = RequestBuilder.toAwait(HttpParamFactory.create(requestUrl).add("last_index", if (isLoadMore)nextIndex else 0),
                BaseRxHttp.wrapResponseParser<DynamicData>(typeOf<DynamicData>().javaType),
            )
            val result = runCatching {
                request.await()
            }
            result.onSuccess { response ->
                if (!isLoadMore){
                    // Clearing before renderList makes a refresh replace the first page instead of
                    // appending to it.
                    dynamicList.clear()
                    binding.refreshLayout.finishRefresh()
                }
                // nextIndex is stored before renderList because renderList reads it to decide
                // whether loading more is disabled.
                nextIndex = response.next_index
                renderList(response.list,isLoadMore)
                showContent()
            }
            result.onFailure {
                // A failed refresh keeps any rows already shown and switches to the retry view
                // only when nothing is loaded. A failed load-more shows the error text and ends
                // the footer in its failed state.
                if (!isLoadMore){
                    if (dynamicList.size == 0) {
                        showRetry()
                    }
                    binding.refreshLayout.finishRefresh()
                }else{
                    sendTextMessage(getErrorMessage(it))
                    binding.refreshLayout.finishLoadMore(false)
                    showContent()
                }
            }
        }
    }

    fun likeMoment(
        likesType: Boolean,
        mid: String,
        data: DynamicListBean,
        position: Int
    ){
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait(
                HttpParamFactory.create(if (likesType) "LikeMoments" else "UnLikeMoments").add("moments_id", mid),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType),
            )
            val result = runCatching {
                request.await()
            }
            result.onSuccess {
                // The like state and count are changed locally without re-reading them from the
                // server. For example, likes 5 with likesType true becomes 6 and isLike becomes 1.
                data.isLike = if (likesType) 1 else 0
                data.likes = if (likesType) data.likes + 1 else data.likes - 1
                adapter!!.setData(position, data)
            }
            result.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }


    /**
     * The Boolean is the load-more flag passed by loadData, not the type field. Every bean is
     * stamped with requestUrl before it is shown.
     */
    private fun renderList(list: List<DynamicListBean>?, type: Boolean) {
        list?.forEach {
            it.requestUrl = requestUrl
        }
        if (!type) {
            // An empty first page shows the empty state, sets the just-cleared list and returns
            // before the cursor check.
            if (ObjectUtils.isEmpty(list)) {
                showEmpty()
                adapter?.setList(dynamicList)
                return
            }else{
                dynamicList.addAll(list!!)
                adapter?.setList(dynamicList)
            }
        } else {
            // On load-more, an empty or null page ends paging, and a non-empty page just closes
            // the footer.
            if (ObjectUtils.isEmpty(list)) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (list != null) {
                adapter?.addData(list)
            }
        }

        // A cursor of 0 means the server has no further pages, so load-more is turned off even
        // when this page had items.
        if (nextIndex==0){
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dynamic
    }

    /**
     * The base-class entry point shows the loading state, then loads the first page.
     */
    override fun loadData() {
        super.loadData()
        showLoading()
        loadData(false)
    }

    override fun onRetry() {
        showLoading()
        loadData(false)
    }

    /**
     * Any ConcernEvent reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConcernEvent) {
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshDynamic) {
        // A moment was published or removed: the first page is reloaded.
        loadData(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicStateOrLikeEvent) {
        // The adapter data is cast to DynamicListBean rows. Every row whose m_id matches the event
        // takes the event's state and like fields and is redrawn at its own index.
        val data = adapter?.data as MutableList<DynamicListBean>
        data.forEachIndexed { index, dynamicListBean ->
            if (dynamicListBean.m_id == event.mid) {
                dynamicListBean.States = event.states
                dynamicListBean.is_state = event.stateId
                dynamicListBean.isLike = event.isLike
                dynamicListBean.likes = event.likes
                adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends SayChatToUser with the target uid. On success chatStatus becomes 1, so the next tap on
     * the conversation icon opens the chat directly, and the chat opens now with an empty title.
     */
    fun sayChatToUser(id: String?, position: Int,data:DynamicListBean) {
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait(
                HttpParamFactory.create("SayChatToUser").add("toUid", id),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType),
            )
            val result = runCatching {
                request.await()
            }
            result.onSuccess {
                data.chatStatus = 1
                adapter?.notifyItemChanged(position)
                RongIMUtils.openChatWithTitle(context, id ?: "", "")
            }
            result.onFailure {error->
                if (getErrorCode(error) == "4013") {
                    val dialog = RechargeDialogFragment(true)
                    dialog.show(childFragmentManager, "")
                }else if (getErrorCode(error)  == "4068") {
                    DialogUtil.showTowCommonDialog(content = getString(R.string.no_hi_text), cancelText = getString(R.string.text_cancel), confirmText = getString(R.string.go_setting), listener = object : ConfirmCallback {
                            override fun sure() {
                                AppRouter.openHeartBeat()
                            }
                            override fun cancel() {}
                        })
                } else if (getErrorCode(error)  == "4069") {
                    DialogUtil.showTowCommonDialog(content = getString(R.string.no_hi_voice), cancelText = getString(R.string.text_cancel), confirmText = getString(R.string.go_setting), listener = object : ConfirmCallback {
                            override fun sure() {
                                AppRouter.openHeartBeat()
                            }
                            override fun cancel() {}
                        })
                } else if (getErrorCode(error)  == "4074") {
                    data.chatStatus = 1
                    adapter?.notifyItemChanged(position)
                    if (AppState.isLoggedIn) {
                        RongIMUtils.openChatWithTitle(context, id ?: "", "")
                    }
                } else {
                    sendTextMessage(getErrorMessage(error))
                }
            }
        }
    }

    companion object {
        /**
         * Types 1, 2 and 3 select one of three endpoint names. Any other value leaves requestUrl
         * empty, and that empty name is then used for every page request.
         */
        fun newInstance(type: Int): Fragment {
            val fragment = DynamicFragment()
            fragment.type = type
            fragment.requestUrl = when (type){
                1 -> "GetUserFollowMoments"
                2 -> "GetHotsMoments"
                3 -> "GetNewestMoments"
                else -> ""
            }
            return fragment
        }
    }
}
