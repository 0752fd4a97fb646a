/*
 * Lists the tasks passed to newInstance and routes each task button's click. The items property
 * parses the JSON arguments lazily, and initView builds the RecyclerView, sets an empty view and
 * hands the items to the adapter. onItemChildClick branches on taskId. Task "10" first checks the
 * session's verification and then the stored human-verification status before opening the profile
 * editor. Task "11" opens real-person certification, and any other task passes its target fields
 * to ActionHandler.
 */
package app.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseBindingFragment
import app.common.ActionHandler
import app.common.AppRouter
import app.common.UserInfoStore
import app.common.sendTextMessage
import app.user.UserSession
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.TaskSubFragmentBinding
import com.ixvolio.berich.mvvm.model.SysDataListBean
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.utils.DialogUtil
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 任务列表
 */

class TaskListFragment : BaseBindingFragment<TaskSubFragmentBinding>(), OnItemChildClickListener {

    companion object {
        fun newInstance(taskList: List<SysDataListBean>?): Fragment {
            val fragment = TaskListFragment()
            if (taskList != null) {
                // The items go into the arguments, which the system keeps when it recreates the
                // fragment, so initView can hand the full list to the adapter; a null list leaves it empty.
                fragment.arguments = bundleOf("tasks" to GsonUtils.toJson(taskList))
            }
            return fragment
        }
    }

    // 存储任务数据
    private val items: ArrayList<MultiItemEntity> by lazy {
        // Without arguments the "[]" fallback gives an empty list, so the empty view shows. The
        // parsed beans sit in a list of MultiItemEntity because that is the element type the
        // adapter takes.
        ArrayList(GsonUtils.fromJson<List<SysDataListBean>>(arguments?.getString("tasks") ?: "[]", GsonUtils.getListType(SysDataListBean::class.java)))
    }
    /**
     * Created in initView; onItemChildClick reads this field rather than its own adapter
     * parameter.
     */
    private var adapter: ItemListAdapter? = null

    override fun getLayoutId() = R.layout.task_sub_fragment

    @SuppressLint("InflateParams")
    override fun initView() {
        adapter = ItemListAdapter()

        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@TaskListFragment.adapter
        }

        // Inflated with no parent, which is why the InflateParams lint warning is suppressed.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        adapter?.setEmptyView(emptyView)

        adapter?.setNewInstance(items)
        adapter?.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_sure -> { // 按钮点击事件
                // The cast holds because every item comes from the SysDataListBean list parsed in
                // items.
                val bean = this.adapter?.getItem(position) as SysDataListBean
                if (bean.taskId == "10") { // 去完善个人信息
                    // An unverified session is stopped here with the ID-status dialog before the
                    // stored status is checked. The stored status defaults to 0 when unset: 1
                    // opens the editor, 2 shows the under-review message and any other value shows
                    // the certification dialog.
                    if (!UserSession.isVerified) {
                        DialogUtil.showIdStatusDialog()
                        return
                    }

                    val verifyStatus = SPStaticUtils.getInt(UserInfoStore.HUMAN_STATUS_KEY, 0)
                    if (verifyStatus == 1) {
                        AppRouter.openEditUserInfo()
                    } else if (verifyStatus == 2) {
                        sendTextMessage("真人认证审核中，通过后可进行编辑")
                    } else {
                        DialogUtil.showUnCertificationDialog()
                    }
                } else if (bean.taskId == "11") {
                    AppRouter.openRealCertification()
                } else {
                    // Every other task id hands its target_type and target_content to
                    // ActionHandler together with the host activity.
                    ActionHandler.handleAction(requireActivity(), bean.target_type, bean.target_content)
                }
            }
        }
    }

}
