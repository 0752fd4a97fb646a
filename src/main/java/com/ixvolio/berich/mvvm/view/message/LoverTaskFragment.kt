/*
 * Shows the lover-space task list for one user and turns a tap on a task into an event for other
 * screens. newInstance sets uid and the pager before the fragment is shown. initView hands the
 * shared tasks list to the adapter, and loadData fetches the tasks for uid and appends them to
 * that list. A tap on a task's linTask or imgTask view posts a VideoEvent or GiftEvent through
 * EventBus and then finishes the host activity.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentLoverTaskBinding
import com.ixvolio.berich.mvvm.model.SysLoverSpaceData
import com.ixvolio.berich.mvvm.model.SysLoverSpaceTask
import com.ixvolio.berich.mvvm.model.event.GiftEvent
import com.ixvolio.berich.mvvm.model.event.VideoEvent
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.widget.ViewPagerForScrollView
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.adapter.ListItem
import org.greenrobot.eventbus.EventBus
import app.common.HttpParamFactory
import app.common.RequestBuilder
import kotlinx.coroutines.launch
import app.adapter.BaseListAdapter
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class LoverTaskFragment : BaseBindingFragment<FragmentLoverTaskBinding>(),
    OnItemChildClickListener {
    /**
     * Set only by newInstance; initView gives it binding.top as the view for position 0, and it
     * stays null for an instance built any other way.
     */
    private var viewPager: ViewPagerForScrollView? =null
    var uid = ""
    /**
     * The same list is handed to the adapter in initView and appended to in loadData, so each
     * successful load adds its tasks after any already there.
     */
    private val tasks = mutableListOf<ListItem>()
    private var adapter : ItemListAdapter? = null
    override fun getLayoutId(): Int = R.layout.fragment_lover_task

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            val request = RequestBuilder.build(
                HttpParamFactory.create("GetSysLoverSpaceTaskData")
                    .add("to_uid", uid),
                BaseRxHttp.wrapResponseParser<SysLoverSpaceData>(
                    typeOf<SysLoverSpaceData>().javaType
                )
            )

            // A failed request is caught here and shown as a text message, so the coroutine does
            // not end with an exception.
            runCatching { request.await() }
                .onSuccess { data ->
                    tasks.addAll(data.sysLoverSpaceTaskList)
                    adapter?.setList(tasks)
                }
                .onFailure {
                    sendTextMessage(getErrorMessage(it))
                }
        }
    }
    companion object {
        /**
         * loadData sends uid as to_uid, so an instance made with the no-argument constructor sends
         * an empty to_uid.
         */
        fun newInstance(uid: String, vp: ViewPagerForScrollView): LoverTaskFragment {
            val fragment = LoverTaskFragment()
            fragment.uid = uid
            fragment.viewPager = vp
            return fragment
        }
    }

    override fun initView() {
        viewPager?.setViewForPosition(binding.top,0)
        adapter = ItemListAdapter()
        val emptyView = LayoutInflater.from (context).inflate(R.layout.base_empty, null)
        adapter?.setEmptyView(emptyView)
        binding.recyclerView.let {
            it.setHasFixedSize(true)
            val linearLayoutManager: LinearLayoutManager =
                object : LinearLayoutManager(it.context) {
                    // Returning false keeps the RecyclerView from scrolling vertically by itself.
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            it.layoutManager = linearLayoutManager
            it.adapter = adapter
        }
        adapter?.setNewInstance(tasks)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(
        adapter: BaseListAdapter<*, *> ,
        view: View ,
        position: Int
    ) {
        // Rows that are not a SysLoverSpaceTask are ignored.
        if (adapter.data [position]is SysLoverSpaceTask) {
            val task = adapter.data[position]as SysLoverSpaceTask
            // Need types 5 to 7 post a video event, all others a gift event.
            when (view.id) {
                R.id.linTask ->{
                    // For example, need_type 6 posts VideoEvent(6), while need_type 2 posts
                    // GiftEvent().
                    if(task.need_type==5||task.need_type==6||task.need_type==7)
                        EventBus.getDefault().post(VideoEvent(task.need_type))
                    else
                        EventBus.getDefault().post(GiftEvent())
                    // The activity closes after the event is posted.
                    activity?.finish ()
                }
                // A tap on the image takes the same path as a tap on linTask.
                R.id.imgTask ->{
                    if(task.need_type==5||task.need_type==6||task.need_type==7)
                        EventBus.getDefault().post(VideoEvent(task.need_type))
                    else
                        EventBus.getDefault().post(GiftEvent())
                    activity?.finish ()
                }
            }
        }
    }
}
