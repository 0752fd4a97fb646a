/*
 * Hosts a two-tab pager with a TopicsFragment page and an OftenWordFragment page. setupViewPager
 * hands both pages whatever listener is held at that moment, so setListener must run before
 * initView. Setting the listener later does not reach the pages. The adapter creates the pages
 * once and keeps them in fields, and it returns those same instances for every request.
 */
package app.ui.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.base.ui.BaseBindingFragment
import app.message.TopicsFragment
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentChatClickMoreBinding
import com.ixvolio.berich.mvvm.view.message.OftenWordFragment

class ChatClickMoreFragment : BaseBindingFragment<FragmentChatClickMoreBinding>() {

    private var listener: ChatActionListener? = null
    var chatTopicFragment: TopicsFragment? = null
    var oftenWordFragment: OftenWordFragment? = null

    val tabTitles = arrayOf("聊天话题", "常用语")

    fun setListener(ol: ChatActionListener?) {
        listener = ol
    }

    fun setupViewPager() {
        chatTopicFragment = TopicsFragment.newInstance()
        chatTopicFragment?.presenter = listener

        oftenWordFragment = OftenWordFragment.newInstance()
        oftenWordFragment?.setListener(listener)

        binding.pager.adapter = object : FragmentPagerAdapter(childFragmentManager, 0) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    // Position 1 is the second tab. Any other position, including 0, gives the
                    // topics page, which matches the order of tabTitles.
                    1 -> oftenWordFragment!!
                    else -> chatTopicFragment!!
                }
            }

            override fun getCount(): Int = tabTitles.size

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
        }

        binding.tabLayout.setupWithViewPager(binding.pager)
        // A limit of 2 covers both pages, so switching tabs never tears either one down.
        binding.pager.offscreenPageLimit = 2
        binding.pager.currentItem = 0
    }

    override fun initView() {
        // Skipped when the fragment is not attached, because childFragmentManager throws before
        // attachment.
        if (isAdded) {
            setupViewPager()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_chat_click_more
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): ChatClickMoreFragment {
            return ChatClickMoreFragment()
        }
    }
}
