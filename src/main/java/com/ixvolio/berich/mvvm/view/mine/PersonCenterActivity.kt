/*
 * Shows a home page for the user in the USER_ID extra, with a header, an about tab and a moments
 * tab. For other users it adds chat, call, follow, block and report actions. PersonCenterViewModel
 * loads the profile into homePageData. Each emission redraws the header and the follow and block
 * state, and the first emission also builds the pager and starts loading the moments. Follow,
 * block and the more menu all read the relation from the latest homePageData value, so they act on
 * the state that was last loaded. Refresh and load-more on the page go to the view model together
 * with the moments fragment.
 */
package com.ixvolio.berich.mvvm.view.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingActivity
import app.common.AppRouter
import app.common.AppState
import app.user.UserSession
import app.ui.ImageLoader
import app.ui.fragment.AboutPersonFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.ActivityPersonCenterBinding
import com.ixvolio.berich.manager.DialogManager
import com.ixvolio.berich.mvvm.model.HomePageData
import com.ixvolio.berich.mvvm.viewmodel.FollowState
import com.ixvolio.berich.mvvm.viewmodel.PersonCenterViewModel
import com.ixvolio.berich.mvvm.viewmodel.loadData
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A user's home page (GetHomePage): profile, the "about" and moments tabs, and chat, call, follow and block. */
@Route(path = "/mine/PersonCenterActivity")
class PersonCenterActivity : BaseBindingActivity<ActivityPersonCenterBinding>() {
    val viewModel: PersonCenterViewModel by viewModel()
    private var userId: String = ""
    /**
     * This is set once when the pager is built; until then, refresh and load-more pass null.
     */
    private var dynamicFragment: PersonDynamicFragment? = null

    override fun getLayout(): Int = R.layout.activity_person_center

    override fun initView() {
        // A missing extra gives an empty id, which is then compared with the session's id to
        // decide isSelf.
        userId = intent.getStringExtra("USER_ID") ?: ""
        viewModel.isSelf = userId == UserSession.userId
        binding.ivBack.setOnClickListener { finish() }
        // The user's own page shows the edit entry and hides the bottom bar of chat, call and
        // follow; another user's page does the reverse.
        binding.clEditSelf.visibility = if (viewModel.isSelf) View.VISIBLE else View.GONE
        binding.constraintLayoutBottom.visibility = if (viewModel.isSelf) View.GONE else View.VISIBLE
        binding.clEditSelf.setOnClickListener { AppRouter.openEditUserInfo() }
        binding.ivChat.setOnClickListener { viewModel.sayChatToUser(userId, this) }
        // A man sees the video price first (as in a chat); the dialog's confirm goes on to the call.
        binding.ivVideo.setOnClickListener {
            // The call that starts the flow depends only on AppState.isLoggedIn: true goes to
            // getFeeData, and false goes to canCall.
            if (AppState.isLoggedIn) viewModel.getFeeData(userId, supportFragmentManager) else viewModel.canCall(userId, supportFragmentManager)
        }
        binding.ivConcern.setOnClickListener { onConcern() }
        binding.tvConcern.setOnClickListener { onConcern() }
        binding.ivMore.setOnClickListener { showMoreDialog() }
        // The block icon and the remove-block text run the same toggle. It blocks or unblocks
        // depending on the loaded state.
        binding.ivBlack.setOnClickListener { updateBottomBar() }
        binding.tvRemoveBlack.setOnClickListener { updateBottomBar() }
        binding.refreshLayout.setOnRefreshListener { viewModel.loadData(true, userId, binding.refreshLayout, dynamicFragment) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadData(false, userId, binding.refreshLayout, dynamicFragment) }
        viewModel.homePageData.observe(this) { showHomePage(it) }
        viewModel.getHomeData(userId, binding.refreshLayout, true)
    }

    private fun showHomePage(data: HomePageData) {
        ImageLoader.loadImage(this, data.headUrl, binding.ivParallax)
        // A non-empty remark_name wins over name, and the title repeats whichever one is shown.
        binding.tvNick.text = data.remark_name?.takeIf { it.isNotEmpty() } ?: data.name
        binding.tvTitle.text = binding.tvNick.text
        binding.tvAge.text = data.age
        binding.llSex.isSelected = data.sex == "1"
        // The voice intro block shows only when audioDesc has text.
        binding.mConstraintLayoutVoice.visibility = if (data.audioDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        showFollow(data.state)
        showBlack()
        // Later emissions, such as after a refresh, only redraw the header; the pager and its two
        // fragments are built once.
        if (binding.viewPager.adapter == null) {
            // The pager shows the fragments that the system restored where it recreated the screen, so the moments go to that one.
            val fragments = listOf<Fragment>(AboutPersonFragment.newInstance(data), (supportFragmentManager.fragments.filterIsInstance<PersonDynamicFragment>().firstOrNull() ?: PersonDynamicFragment.newInstance(userId, this)).also { dynamicFragment = it })
            val titles = listOf("资料", "动态")
            binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = fragments.size
                override fun getItem(position: Int) = fragments[position]
                override fun getPageTitle(position: Int) = titles[position]
            }
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.setupTabs()
            // The moments tab starts with the first page (failures show its retry view).
            lifecycleScope.launch { loadData(userId, false, viewModel, binding.refreshLayout, dynamicFragment) }
        }
    }

    private fun showFollow(state: Int) {
        // Both followed and followed-each-other count as following. followedMe alone does not, so
        // the button still reads 关注.
        val following = state == FollowState.followed || state == FollowState.followedEachOther
        binding.tvConcern.text = if (following) "已关注" else "关注"
        binding.ivConcern.isSelected = following
    }

    private fun showBlack() {
        val blocked = isBlocked()
        binding.groupBlack.visibility = if (blocked) View.VISIBLE else View.GONE
        // A blocked user gets the block group in place of the first bottom group.
        binding.groupBottom1.visibility = if (blocked) View.GONE else View.VISIBLE
    }

    /** The toolbar's menu: block (or unblock) and report this user. */
    private fun showMoreDialog() {
        // Nothing opens on the user's own page, or before the profile has loaded, since the menu's
        // first entry depends on the loaded state.
        if (viewModel.isSelf || viewModel.homePageData.value == null) return
        val dialog = DialogManager.getInstance().createStandardDialog(this, R.layout.item_conver_more, 80)
        dialog.findViewById<TextView>(R.id.tv_info).apply {
            text = if (isBlocked()) "移除黑名单" else "拉黑"
            setOnClickListener { dialog.dismiss(); updateBottomBar() }
        }
        dialog.findViewById<TextView>(R.id.tv_report).setOnClickListener { dialog.dismiss(); AppRouter.openReport(userId) }
        // The layout's delete entry is hidden here, leaving block, report and cancel.
        dialog.findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun onConcern() {
        val state = viewModel.homePageData.value?.state ?: FollowState.none
        // This passes whether the loaded state counts as following, using the same rule as
        // showFollow; a profile that has not loaded counts as none.
        viewModel.followerUser(userId, state == FollowState.followed || state == FollowState.followedEachOther, binding.tvConcern, binding.ivConcern)
    }

    /** Whether the current user has blocked this one. */
    fun isBlocked(): Boolean = viewModel.homePageData.value?.state == FollowState.blacklist

    /** Blocks this user, or unblocks a blocked one, and switches the bottom bar to match. */
    fun updateBottomBar() {
        // This passes the loaded state, which may be null, together with the three views that the
        // view model switches between.
        viewModel.addBlack(userId, viewModel.homePageData.value?.state, binding.groupBottom1, binding.constraintLayoutBottom, binding.groupBlack)
    }
}
