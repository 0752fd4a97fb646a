/*
 * Shows the user's saved quick-reply phrases in a swipeable list and lets them send, edit, add or
 * delete each one. Phrases arrive through a sticky EventBus event that appends them to
 * userOftenWordsList, the same list initView hands to the adapter. Tapping a row branches on its
 * status: 0 shows a notice, 1 sends the content as a private text message to userId and closes the
 * screen, and 2 opens the editor. Swiping a row reveals a delete button that calls
 * setUserOftenWords, which clears the phrase on the server and only then removes it locally.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityWordsBinding
import com.ixvolio.berich.mvvm.model.UserOftenWordsBean
import com.ixvolio.berich.mvvm.view.adapter.UserWordsAdapter
import com.yanzhenjie.recyclerview.SwipeMenuItem
import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.launch
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.getErrorMessage
import app.common.sendTextMessage
import app.config.PreviewFlags
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.common.RequestBuilder
import app.common.HttpParamFactory
import app.adapter.BaseListAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.BaseRxHttp

@Route(path = "/message/WordsActivity")
class WordsActivity : BaseBindingActivity<ActivityWordsBinding>(), OnItemChildClickListener, OnItemClickListener {
    /**
     * Filled from the routing extra USER_ID and used as the target of the private conversation
     * when a phrase is sent.
     */
    @Autowired(name = "USER_ID")
    @JvmField
    var userId = ""

    override fun getLayout(): Int = R.layout.activity_words

    /**
     * Adapter and menu callbacks index this list by position, so its order must match the rows on
     * screen.
     */
    var userOftenWordsList = ArrayList<UserOftenWordsBean>()
    var adapter: UserWordsAdapter? = null

    override fun initView() {
        setCenterTitle("常用语")
        adapter = UserWordsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each row gets one 87dp delete button on the right side, and the left menu stays empty.
        binding.recyclerView.setSwipeMenuCreator { swipeLeftMenu, swipeRightMenu, viewType ->
            val deleteItem = SwipeMenuItem(this)
            deleteItem.setImage(R.drawable.ic_delete)
            deleteItem.setWidth(SizeUtils.dp2px(87f))
            swipeRightMenu?.addMenuItem(deleteItem)
        }
        binding.recyclerView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge?.closeMenu()
            // Skips positions that fall outside the list, such as a stale position after the list
            // has shrunk.
            if (position >= userOftenWordsList.size)
                return@setOnItemMenuClickListener
            // Phrases with status 0 (under review) cannot be deleted.
            if (userOftenWordsList[position].status == 0) {
                sendTextMessage("审核状态下不支持操作")
                return@setOnItemMenuClickListener
            }
            setUserOftenWords(userOftenWordsList[position].id, position)
        }
        binding.recyclerView.adapter = adapter
        adapter?.setList(userOftenWordsList)
        //添加空布局
        val emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty, null)
        // The empty view fills the screen minus 142dp. For example, on a 2000px-tall screen at
        // density 3, the height is 2000 - 426 = 1574px.
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.getScreenHeight() - SizeUtils.dp2px(142f)
        )
        adapter?.setEmptyView(emptyView)
        adapter?.setOnItemClickListener(this@WordsActivity)
        adapter?.setOnItemChildClickListener(this@WordsActivity)
        binding.tvAdd.setOnClickListener {
            onAddClick(it)
        }
    }
    private fun onAddClick(view: View) {
        // An empty id and empty content open the editor to create a new phrase.
        AppRouter.openAddWords("", "")
    }

    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        // Status values other than 0, 1 and 2 do nothing. Unlike the swipe menu, this handler does
        // not range-check position.
        when (userOftenWordsList[position].status) {
            0 -> {
                sendTextMessage("审核中不允许发送")
            }

            1 -> {
                val textMessage = TextMessage.obtain(userOftenWordsList[position].content)
                val message =
                    Message.obtain(userId, Conversation.ConversationType.PRIVATE, textMessage)
                // No callbacks are passed, and the screen finishes immediately afterwards, so the
                // send result is never observed here.
                IMCenter.getInstance().sendMessage(message, null, null, null)
                finish()
            }
            2 -> {
                // The editor opens prefilled with the phrase's id and content, and orEmpty turns
                // null values into empty strings.
                AppRouter.openAddWords(userOftenWordsList[position].id.orEmpty(), userOftenWordsList[position].content.orEmpty())
            }
        }
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_edit -> {
                AppRouter.openAddWords(userOftenWordsList[position].id.orEmpty(), userOftenWordsList[position].content.orEmpty())
            }
        }
    }

    // Saving an empty content for the given id removes the phrase on the server
    @OptIn(ExperimentalStdlibApi::class)
    fun setUserOftenWords(id: String?, position: Int) {
        lifecycleScope.launch {
            val request = RequestBuilder.toAwait(
                HttpParamFactory.create("SetUserOftenWords")
                    .add("id", id)
                    .add("content", ""),
                BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType)
            )
            // runCatching sends any exception from await into onFailure, so request errors become
            // a notice instead of a crash.
            runCatching { request.await() }
                .onSuccess {
                    // The phrase is looked up by id and removed only after the server accepts
                    // the change, so a failure leaves the list untouched.
                    val index = userOftenWordsList.indexOfFirst { it.id == id }
                    if (index >= 0) userOftenWordsList.removeAt(index)
                    adapter?.setList(userOftenWordsList)
                }
                .onFailure { e ->
                    sendTextMessage(getErrorMessage(e))
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: List<UserOftenWordsBean>?) {
        event?.let {
            // Because the subscription is sticky, an event posted before this screen registered is
            // still delivered. Each delivery appends to the list rather than replacing it.
            userOftenWordsList.addAll(it)
        }
    }

    override fun updateActivityConfig(config: PreviewFlags) {
        super.updateActivityConfig(config)
        config.mirrored = true
    }
}
