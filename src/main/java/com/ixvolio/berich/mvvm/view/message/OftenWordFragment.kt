/*
 * Shows the user's saved quick-reply phrases in a swipeable, drag-sortable list, and lets the user
 * send, edit, delete or add phrases. loadData fetches the server list, applies the order and
 * rejected ids kept in UserInfoStore, then hands the filtered list to the adapter.
 * mUserOftenWordsBeanList is the shared backing list that taps, swipe-menu deletes and drags all
 * index into by adapter position. Reordering writes the new order back through resetLocalIndex,
 * and an OftenWordEvent triggers a fresh load.
 */
package com.ixvolio.berich.mvvm.view.message

import app.adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentOftenWordBinding
import com.ixvolio.berich.mvvm.model.UserOftenWordsBean
import com.ixvolio.berich.mvvm.model.UserOftenWordsData
import com.ixvolio.berich.mvvm.model.event.OftenWordEvent
import com.ixvolio.berich.mvvm.view.adapter.UserWordsAdapter
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener
import app.common.AppRouter
import app.common.UserInfoStore
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.config.ToggleFlags
import app.ui.dialog.ChatActionListener
import rxhttp.toAwait
import java.util.Collections
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.common.HttpParamFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.BaseRxHttp

class OftenWordFragment : BaseBindingFragment<FragmentOftenWordBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    companion object {
        fun newInstance(): com.ixvolio.berich.mvvm.view.message.OftenWordFragment {
            return OftenWordFragment()
        }
    }

    override fun getLayoutId() =  R.layout.fragment_often_word

    private  var adapter: UserWordsAdapter? = null
    /**
     * Positions from clicks, swipes and drags are used directly as indices here, so this list must
     * stay in the same order as the rows the adapter shows.
     */
    private val mUserOftenWordsBeanList: ArrayList<UserOftenWordsBean> = ArrayList()
    /**
     * Receives the text of an approved phrase when it is tapped; while null, tapping an approved
     * phrase does nothing.
     */
    private var listener: ChatActionListener? = null

    override fun onItemClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        //0审核中1通过2拒绝
        when (mUserOftenWordsBeanList[position].status) {
            // A phrase under review only shows a toast and is not sent.
            0 -> {
                sendTextMessage("审核中不允许发送")
            }
            1 -> {
                // Approved phrases with null content are silently skipped.
                mUserOftenWordsBeanList[position].content?.let { listener?.onWordSelected(it) }
            }
            2 -> {
                mUserOftenWordsBeanList[position].run {
                    // A rejected phrase opens the editor prefilled, with empty strings when id or
                    // content is null.
                    AppRouter.openAddWords(id ?: "", content ?: "")
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the edit button among the row's child views is handled.
        if (view.id == R.id.tv_edit) {
            mUserOftenWordsBeanList[position].run {
                AppRouter.openAddWords(id ?: "", content ?: "")
            }
        }
    }


    override fun updateFragmentConfig(configManager: ToggleFlags?) {
        super.updateFragmentConfig(configManager)
        // Sets the recording flag on the config after the base setup; a null config is skipped.
        configManager?.recording = true

    }

    //状态status (0:审核中  1:正常  2:拒绝)
    @OptIn(ExperimentalStdlibApi::class)
    override fun loadData() {
        // Returns before any request when the fragment is not attached, so binding is never
        // touched then.
        if (!isAdded) {return}
        lifecycleScope.launch {
            // A failed request is swallowed by runCatching, leaving the current list and adapter
            // as they were.
            runCatching {
                HttpParamFactory.create("GetUserOftenWords")
                    .toAwait<UserOftenWordsData>(BaseRxHttp.wrapResponseParser(typeOf<UserOftenWordsData>().javaType))
                    .await()
            }.onSuccess {
                // A null list from the server leaves the backing list empty.
                mUserOftenWordsBeanList.clear()
                it.list?.run {
                    mUserOftenWordsBeanList.addAll(this)
                }
                if (mUserOftenWordsBeanList.size == 0) {
                    // Swipe actions are turned off when the server returns no phrases.
                    binding.recyclerView.setItemViewSwipeEnabled(false)
                }
                // Copies localIndex from the stored copies matched by id; phrases with no stored
                // copy keep the localIndex they came with.
                val localWords = UserInfoStore.getOftenWords()
                mUserOftenWordsBeanList.forEach { bean ->
                    localWords.forEach { localBean ->
                        if (localBean.id == bean.id) {
                            bean.localIndex = localBean.localIndex
                        }
                    }
                }
                // Sorts ascending by localIndex and is stable, so equal indices keep server order;
                // indices 2, 0, 1 end up ordered 0, 1, 2.
                mUserOftenWordsBeanList.sortWith(Comparator { data1: UserOftenWordsBean, data2: UserOftenWordsBean -> if (data1.localIndex > data2.localIndex) 1 else if (data1.localIndex < data2.localIndex) -1 else 0 })
                // Ids rejected on an earlier load are marked status 3 so the filter below drops
                // them.
                val rejectedOftenWords = UserInfoStore.getRejectedOftenWords()
                mUserOftenWordsBeanList.forEach { item ->
                    rejectedOftenWords.forEach { rejected ->
                        if (rejected == item.id) {
                            item.status = 3
                        }
                    }
                }
                //被拒绝过的词条记录到本地，之后标记为3不再展示
                mUserOftenWordsBeanList.forEach { bean: UserOftenWordsBean ->
                    if (bean.status == 2) {
                        if (!rejectedOftenWords.contains(bean.id)) {
                            // A newly rejected phrase is recorded here but still shown on this
                            // load, because its status stays 2; on the next load it becomes 3 and
                            // is hidden.
                            rejectedOftenWords.add(bean.id!!)
                        }
                    }
                }
                // The rejected ids are saved on every successful load, even when none were added.
                UserInfoStore.saveRejectedOftenWords(rejectedOftenWords)
                // Keeps every phrase whose status is not 3, in sorted order.
                val newUserOftenWordsList: ArrayList<UserOftenWordsBean> = ArrayList()
                mUserOftenWordsBeanList.forEach { bean: UserOftenWordsBean ->
                    if (bean.status != 3) {
                        newUserOftenWordsList.add(bean)
                    }
                }
                mUserOftenWordsBeanList.clear()
                mUserOftenWordsBeanList.addAll(newUserOftenWordsList)
                // The adapter receives this same list instance, not a copy made here.
                adapter?.setList(mUserOftenWordsBeanList)
            }
        }
    }

    /**
     * Rewrites each localIndex to the phrase's current position and stores the whole list, so the
     * sort in loadData reproduces this order.
     */
    fun resetLocalIndex() {
        mUserOftenWordsBeanList.forEachIndexed { index, it ->
            it.localIndex = index
        }
        UserInfoStore.saveOftenWords(mUserOftenWordsBeanList)
    }

    fun setListener(listener: ChatActionListener?) {
        this.listener = listener
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setUserOftenWords(id: String?, position: Int) {
        // Deletes on the server by sending the id with empty content; the position argument is not
        // read.
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.create("SetUserOftenWords").add(
                    "id",
                    id
                ).add("content", "")
                    .toAwait<Any>(BaseRxHttp.wrapResponseParser(typeOf<Any>().javaType))
                    .await()
            }.onSuccess {
                // The phrase is looked up by id and only removed locally after the server call
                // succeeds, and the new order is then saved.
                val index = mUserOftenWordsBeanList.indexOfFirst { it.id == id }
                if (index >= 0) mUserOftenWordsBeanList.removeAt(index)
                resetLocalIndex()
                adapter?.setList(mUserOftenWordsBeanList)
            }.onFailure {
                // On failure the server's error text is shown and the list is left unchanged.
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    override fun initView() {
        val mItemMoveListener: OnItemMoveListener = object : OnItemMoveListener {
            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
                // Removes the row by adapter position only, with no server call and no saved
                // order.
                val pos = srcHolder.adapterPosition
                mUserOftenWordsBeanList.removeAt(pos)
                adapter?.notifyItemRemoved(pos)
            }

            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = srcHolder.adapterPosition
                val toPosition = targetHolder.adapterPosition
                // Swaps the two rows in the backing list before notifying the adapter, then saves
                // the new order; returning true accepts the move.
                Collections.swap(mUserOftenWordsBeanList, fromPosition, toPosition)
                adapter?.notifyItemMoved(fromPosition, toPosition)
                resetLocalIndex()
                return true
            }
        }
        adapter = UserWordsAdapter()
        binding.recyclerView.apply {
            val llManager = LinearLayoutManager(context)
            layoutManager = llManager
            // Each row gets one delete item in its right-side swipe menu.
            setSwipeMenuCreator { _, rightMenu, _ ->
                val deleteItem = SwipeMenuItem(this@OftenWordFragment.context)
                deleteItem.setText("删除")
                deleteItem.setTextColor(ColorUtils.getColor(R.color.color_666666))
                deleteItem.setTextSize(14)
                deleteItem.setWidth(SizeUtils.dp2px(73f))
                deleteItem.setHeight(SizeUtils.dp2px(50f))
                deleteItem.setBackgroundColor(ColorUtils.getColor(R.color.color_FFEFED))
                rightMenu?.addMenuItem(deleteItem)
            }
            setOnItemMenuClickListener { menuBridge, position: Int ->
                menuBridge?.closeMenu()
                // Ignores a menu click whose position no longer exists in the backing list.
                if (position >= mUserOftenWordsBeanList.size) return@setOnItemMenuClickListener
                // Phrases under review (status 0) cannot be deleted; any other status goes to the
                // server delete.
                if (mUserOftenWordsBeanList[position].status != 0) {
                    setUserOftenWords(mUserOftenWordsBeanList[position].id, position)
                } else {
                    sendTextMessage("审核状态下不支持操作")
                }
            }
            setOnItemMoveListener(mItemMoveListener)
            setLongPressDragEnabled(true)
            // The qualified this is needed because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@OftenWordFragment.adapter
        }
        // The adapter shows this view whenever its list is empty.
        val mEmptyView = LayoutInflater.from(context).inflate(R.layout.base_empty, null)
        val textView = mEmptyView.findViewById<TextView>(R.id.empty_text_title)
        textView.setText("此处可添加您感兴趣的聊天内容，添加后可快捷发送消息内容，快去试试吧")
        textView.setTextColor(ColorUtils.getColor(R.color.color_666666))
        mEmptyView.findViewById<ImageView>(R.id.empty_icon)
            .setImageResource(R.mipmap.ic_often_word_empty)
        adapter?.setEmptyView(mEmptyView)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)

        binding.tvAdd.setOnClickListener {
            // Empty id and content open the editor to add a new phrase.
            AppRouter.openAddWords("", "")
        }
        // Runs after the adapter is created, so the result has an adapter to receive it.
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(oftenWordEvent: OftenWordEvent) {
        // Any OftenWordEvent reloads the whole list from the server on the main thread.
        loadData()
    }
}
