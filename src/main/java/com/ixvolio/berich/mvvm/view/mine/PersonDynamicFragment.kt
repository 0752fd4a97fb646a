/*
 * Shows one user's posts as a list and handles taps on the items and their child views. The list
 * is filled from outside: setData appends items and setAdapterData replaces them. A retry only
 * posts RefreshDynamic. Taps on an item's child views open the video detail, open a popup menu
 * (delete for the user's own posts, report and block for anyone else's), or toggle a like. Delete
 * and like call the server inside lifecycleScope and change the list only after the call succeeds.
 * DynamicStateOrLikeEvent updates matching items from elsewhere in the app.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentPersonDynamicBinding
import com.ixvolio.berich.mvvm.model.DynamicListBean
import com.ixvolio.berich.mvvm.model.event.DynamicStateOrLikeEvent
import com.ixvolio.berich.mvvm.model.event.RefreshDynamic
import com.ixvolio.berich.mvvm.view.adapter.DynamicListAdapter
import app.common.AppRouter
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.config.ToggleFlags
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.adapter.BaseListAdapter
import rxhttp.toAwait
import app.user.UserSession

class  PersonDynamicFragment : BaseBindingFragment<FragmentPersonDynamicBinding>(),
    OnItemChildClickListener {
    private var adapter: DynamicListAdapter? = null
    /**
     * Is null when the host is any other activity. In that case nextIndex falls back to 0 and
     * isBlocked falls back to true.
     */
    private val activity: PersonCenterActivity? get() = getActivity() as? PersonCenterActivity
    /** Kept in the arguments, which the system keeps when it recreates the fragment. */
    private val userId: String get() = arguments?.getString("userId").orEmpty()

    companion object {
        fun newInstance(userId: String,activity: PersonCenterActivity): PersonDynamicFragment {
            val fragment = PersonDynamicFragment()
            fragment.arguments = bundleOf("userId" to userId)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_person_dynamic
    }

    /**
     * Sets recording on the flags the base class passes in. Nothing happens when they are null.
     */
    override fun updateFragmentConfig(toggleFlags: ToggleFlags?) {
        super.updateFragmentConfig(toggleFlags)
        toggleFlags?.recording = true
    }

    /**
     * Shows the loading state and broadcasts RefreshDynamic. Reloading the list is left to
     * whatever subscribes to that event.
     */
    override fun onRetry() {
        showLoading()
        EventBus.getDefault().post(RefreshDynamic())
    }

    /**
     * The fragment is its own child-click listener. The inflated base_empty layout is shown while
     * the adapter has no items.
     */
    override fun initView() {
        adapter = DynamicListAdapter().apply { showMore=true }
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context)
        binding.recyclerview.adapter = adapter
        val view: View =
            LayoutInflater.from(context).inflate( R.layout.base_empty, null)
        adapter?.setEmptyView(view)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener { adapter, view, position ->
            val dynamicBean = adapter.data[position]
            // Items that are not DynamicListBean are ignored on a plain item tap.
            if (dynamicBean is DynamicListBean) AppRouter.openDynamicDetail(dynamicBean)
        }
    }

    fun setData(dataList: ArrayList<DynamicListBean>) {
        // Appends to the current items. setAdapterData replaces the whole list instead.
        adapter?.addData(dataList)
    }

    /**
     * Dispatches on the clicked child's view id. Other ids, and items that are not
     * DynamicListBean, do nothing.
     */
    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position]
        if (bean is DynamicListBean) {
            when (view.id) {
                R.id.linImg3, R.id.iv_cover, R.id.recyclerview -> {
                    val msg: ArrayList<DynamicListBean> = ArrayList()
                    // Copies the adapter's current items into a new list for the detail screen.
                    // The cast assumes every item is a DynamicListBean.
                    msg.addAll(adapter.data as MutableList<DynamicListBean>)
                    AppRouter.openVideoDynamicDetail(
                        bean,
                        msg,
                        activity?.viewModel?.nextIndex ?: 0
                    )
                }

                R.id.iv_more -> {
                  // Compares the logged-in user's id with the profile id taken from the arguments.
                  // A match shows the delete menu; otherwise the report and block menu is shown.
                  val isSelf =  UserSession.userId == userId
                    // A null m_id or uid is passed on as an empty string.
                    showMoreMenu(isSelf,view,position,bean.m_id?:"",bean.uid?:"")
                }
                R.id.lin_dianzan -> {
                    // An unliked post (isLike 0) gets a like request. Any other value gets an
                    // unlike request.
                    val isLike = bean.isLike == 0
                    likeMoment(isLike,bean.m_id?:"",bean,position)
                }

            }
        }
    }

    fun setAdapterData(dynamicListBeans: List<DynamicListBean>) {
        adapter?.setList(dynamicListBeans)
    }
    /**
     * Both branches dim the window to 0.45 alpha and restore it to 1 when the popup is dismissed.
     * Each popup is created focusable and shown 20 px below the anchor view v. The own-post menu
     * is 97×50 dp and the other menu is 97×97 dp.
     */
    fun showMoreMenu(isSelf: Boolean, v: View, position: Int, dynamicId: String,uid: String) {
        if (isSelf) {
            val moment_menu: View = this.layoutInflater.inflate( R.layout.menu_dynamic_mine, null, true)
            val popupWindow = PopupWindow(
                moment_menu,
                SizeUtils.dp2px(97f),
                SizeUtils.dp2px(50f),
                true
            )
            setWindowAlpha(0.45f)
            val btnDelete: View = moment_menu.findViewById( R.id.btn_delete)
            val finalPopupWindow = popupWindow
            btnDelete.setOnClickListener { v1: View? ->
                deleteDynamic(dynamicId, position)
                finalPopupWindow.dismiss()
            }
            popupWindow.setOnDismissListener {
                setWindowAlpha(1f)
            }
            popupWindow.showAsDropDown(v, 0, 20)
        } else {
            val moment_menu: View = this.layoutInflater.inflate( R.layout.menu_dynamic, null, true)
            val popupWindow = PopupWindow(
                moment_menu,
                SizeUtils.dp2px(97f),
                SizeUtils.dp2px(97f),
                true
            )
            setWindowAlpha(0.45f)
            //举报
            val btn_report: View = moment_menu.findViewById( R.id.btn_report)
            val finalIsPopupWindow = popupWindow
            btn_report.setOnClickListener { v1: View? ->
                AppRouter.openReport(uid)
                finalIsPopupWindow.dismiss()
            }
            //黑名单
            val btn_black: Button = moment_menu.findViewById( R.id.btn_black)
            val isBlocked: Boolean = activity?.isBlocked() ?: true
            // The button label depends on isBlocked, which counts as blocked when the host is not
            // a PersonCenterActivity.
            btn_black.setText(if (isBlocked) "拉黑" else "移除黑名单")
            popupWindow.setOnDismissListener {
                setWindowAlpha(1f)
            }
            val finalIsPopupWindow1 = popupWindow
            // This tap only dismisses the menu and calls updateBottomBar on the activity. It sends
            // no request of its own.
            moment_menu.findViewById<View>(R.id.btn_black)
                .setOnClickListener { v1: View? ->
                    finalIsPopupWindow1.dismiss()
                    activity?.updateBottomBar()
                }
            popupWindow.showAsDropDown(v, 0, 20)
        }
    }


    fun deleteDynamic(dynamicId: String, position: Int) {
        //删除动态
        lifecycleScope.launch {
            try {
                // Calls the "RemoveMoments" method with the post id as moments_id. Any thrown
                // error shows its message and ends the coroutine before the success message.
                HttpParamFactory.create("RemoveMoments")
                    .add("moments_id",dynamicId)
                    .toAwait<Any>()
                    .await()
            } catch (e: Throwable) {
                sendTextMessage(getErrorMessage(e))
                return@launch
            }
            sendTextMessage("删除成功!")
            // The item is removed only after the server call succeeds; on failure a message is
            // shown and the list stays as it was. It is looked up by its id, since the list can
            // change while the request runs.
            val index = adapter?.data?.indexOfFirst { it.m_id == dynamicId } ?: -1
            if (index >= 0) {
                adapter?.data?.removeAt(index)
                adapter?.notifyItemRemoved(index)
            }
        }
    }
    /**
     * Changes the alpha of the whole activity window, so the screen behind the popup dims. Passing
     * 1f restores it. Nothing happens when the fragment is detached.
     */
    fun setWindowAlpha(alpha: Float) {
        val activity = getActivity()
        if (activity != null) {
            val lp: WindowManager.LayoutParams = activity.window.attributes
            lp.alpha = alpha
            activity.window.attributes = lp
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun likeMoment(isLike: Boolean, dynamicId: String,dynamicListBean: DynamicListBean,position: Int) {
        //点赞 取消点赞
        lifecycleScope.launch {
            // For example, a post with likes 5 and isLike 0 sends "LikeMoments". On success the
            // code sets isLike to 1 and likes to 6. On failure only the error message is shown and
            // the item is unchanged.
            val method = if (isLike) "LikeMoments" else "UnLikeMoments"
            try {
                HttpParamFactory.create(method)
                    .add("moments_id",dynamicId)
                    .toAwait<Any>()
                    .await()
            } catch (e: Throwable) {
                sendTextMessage(getErrorMessage(e))
                return@launch
            }
            dynamicListBean.isLike = if (isLike) 1 else 0
            dynamicListBean.likes = if (isLike) dynamicListBean.likes + 1 else dynamicListBean.likes - 1
            // Replaces the item at the position captured when it was tapped, which redraws that
            // row.
            adapter?.setData(position,dynamicListBean)
        }
    }


    /**
     * Runs on the main thread. Every item whose m_id equals event.mid gets the event's states,
     * stateId, like flag and like count. Each matching row is redrawn, so duplicates are all
     * updated, and no match changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DynamicStateOrLikeEvent) {
        (adapter?.data as MutableList<DynamicListBean>).forEachIndexed { index, dynamicListBean ->
            if (dynamicListBean.m_id == event.mid) {
                dynamicListBean.States = event.states
                dynamicListBean.is_state = event.stateId
                dynamicListBean.isLike = event.isLike
                dynamicListBean.likes = event.likes
                adapter?.notifyItemChanged(index)
            }
        }
    }

}
