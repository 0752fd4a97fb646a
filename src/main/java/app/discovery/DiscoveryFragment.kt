/*
 * Hosts the discovery feed as tabs over a view pager whose pages come from a label list. initView
 * loads labels from AppState, falling back to four defaults, builds the pager, selects the default
 * tab and wires the publish, notice, warning-close and norms buttons. onResume recomputes the
 * labels, dropping the recommend tab when recommending is off, then notifies the adapter; because
 * every page reports POSITION_NONE, the pager rebuilds its pages from the new list.
 */
package app.discovery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.base.ui.BaseBindingFragment
import app.common.AppRouter
import app.common.AppState
import app.common.RequestHelper
import app.common.UserInfoStore
import app.common.sendTextMessage
import app.config.StateStore
import app.user.UserSession
import com.blankj.utilcode.util.BarUtils
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentDiscoveryBinding
import com.ixvolio.berich.mvvm.view.circle.DynamicFragment
import com.ixvolio.berich.mvvm.view.circle.VideoDynamicFragment
import com.ixvolio.berich.utils.DialogUtil

class DiscoveryFragment : BaseBindingFragment<FragmentDiscoveryBinding>() {

  /**
   * Read in onResume: 1 shows the unread dot, any other value hides it.
   */
  var unreadState = 0
  /**
   * Tab titles in page order; getItem, getCount and getPageTitle all read this list live, so
   * replacing it and notifying the adapter reshapes the tabs.
   */
  var labels = emptyList<String>()

  private fun onPublishClick(view: View) {
    // The checks below apply only when AppState.enabled. Otherwise publish opens directly.
    // Order matters: verification first, then status 0, then status 2. Any other status proceeds.
    if (AppState.enabled) {
      if (!UserSession.isVerified) {
        DialogUtil.showIdStatusDialog()
        return
      }
      if (UserSession.userStatus == 0) {
        DialogUtil.showUnCertificationDialog()
        return
      }
      if (UserSession.userStatus == 2) {
        sendTextMessage(getString(R.string.real_person_can_publish))
        return
      }
    }
    AppRouter.openPublish()
  }

  private fun onNoticeClick(view: View) {
    AppRouter.openDynamicNotice()
    // The dot is hidden at once, but unreadState is left unchanged, so the next onResume shows it
    // again if that value is still 1.
    binding.viewUnread.visibility = View.GONE
  }

  private fun onCloseWarnClick(view: View) {
    UserInfoStore.clearCloseDynamicWarnDate()
    binding.llCommunityNorms.visibility = View.GONE
  }

  private fun onNormsClick(view: View) {
    AppRouter.openH5Page(StateStore.getNormsUrl(), 0)
  }

  override fun initView() {
    BarUtils.addMarginTopEqualStatusBarHeight(binding.tabLayout)

    AppState.allLabels?.moments_labels?.let {
      labels = RequestHelper.splitToList(it)
    }
    if (labels.isEmpty()) {
      labels = listOf("推荐", "关注","热门", "最新")
    }
    val adapter = object : FragmentPagerAdapter(childFragmentManager, 0) {
      override fun getItem(position: Int): Fragment {
        // The page type is chosen by label text, not by position: the recommend label gets the
        // video feed, the next two labels get feed types 1 and 2, and any other label, including
        // one the server adds, gets type 3.
        return if (labels[position] == "推荐") {
          VideoDynamicFragment.newInstance()
        } else if (labels[position] == "关注") {
          DynamicFragment.newInstance(1)
        } else if (labels[position] == "热门") {
          DynamicFragment.newInstance(2)
        } else {
          DynamicFragment.newInstance(3)
        }
      }

      override fun getCount(): Int {
        return labels.size
      }

      // Ids come from the label hash, so a page keeps its fragment tag when labels shift; for
      // example, after the first tab is removed, the label that moves from index 1 to 0 keeps the
      // same id.
      override fun getItemId(position: Int): Long {
        return labels[position].hashCode().toLong()
      }

      override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
      }

      override fun getPageTitle(position: Int): CharSequence {
        return labels[position]
      }
    }
    binding.viewpager.setAdapter(adapter)
    binding.viewpager.offscreenPageLimit = 3
    // indexOf returns -1 when the default label is null or absent, which falls back to the first
    // tab.
    val index = labels.indexOf(AppState.allLabels?.moments_default_label)
    binding.viewpager.currentItem = if (index == -1) {
      0
    } else {
      index
    }
    binding.tabLayout.setupWithViewPager(binding.viewpager)

    binding.ivPublish.setOnClickListener {
      onPublishClick(it)
    }
    binding.ivDynamicNotice.setOnClickListener {
      onNoticeClick(it)
    }
    binding.ivCloseWarn.setOnClickListener {
      onCloseWarnClick(it)
    }
    binding.llCommunityNorms.setOnClickListener {
      onNormsClick(it)
    }
    if (UserInfoStore.isCloseDynamicWarnToday()) {
      binding.llCommunityNorms.visibility = View.GONE
    }
  }

  override fun onResume() {
    super.onResume()
    binding.viewUnread.visibility = if (unreadState == 1) {
      View.VISIBLE
    } else {
      View.GONE
    }
    // When recommending is allowed, the labels are reloaded from AppState, which restores a
    // recommend tab removed on an earlier resume.
    if (!UserInfoStore.canRecommend()) {
      if (labels.contains("推荐")) {
        labels = labels.filter {
          it != "推荐"
        }
      }
    } else {
      AppState.allLabels?.moments_labels?.let {
        labels = RequestHelper.splitToList(it)
      }
      if (labels.isEmpty()) {
        labels = listOf("推荐", "关注","热门", "最新")
      }
    }
    binding.viewpager.adapter?.notifyDataSetChanged()
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_discovery
  }
}
