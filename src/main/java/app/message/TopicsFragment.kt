/*
 * Lists up to eight topic strings drawn at random from AppState.names and passes the one whose
 * send icon is tapped to the presenter. Pull-to-refresh reruns the same draw, and dataList holds
 * the order shown, so click positions index into it.
 */
package app.message

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseListAdapter
import app.base.ui.BaseBindingFragment
import app.common.AppState
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.ui.dialog.ChatActionListener
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentTopicsBinding
import com.ixvolio.berich.mvvm.view.adapter.TopicAdapter

class TopicsFragment : BaseBindingFragment<FragmentTopicsBinding>(), OnItemChildClickListener {

    companion object {
        fun newInstance(): TopicsFragment {
            return TopicsFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_topics

    private var adapter: TopicAdapter? = null
    private val dataList = arrayListOf<String>()

    /**
     * When null, send taps are dropped.
     */
    var presenter: ChatActionListener? = null

    override fun initView() {
        adapter = TopicAdapter()
        binding.recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@TopicsFragment.adapter
        }
        binding.refreshLayout.setPrimaryColorsId(R.color.transparent)
        binding.refreshLayout.setOnRefreshListener { loadTopics() }
        binding.refreshLayout.setEnableLoadMore(false)

        adapter?.setOnItemChildClickListener(this)
        loadTopics()
    }

    override fun onItemChildClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_send) {
            presenter?.onWordSent(dataList.get(position))
        }
    }

    /**
     * 从名字列表中随机选择8个加载到列表中
     */
    private fun loadTopics(){
        // The refresh listener can call this after the fragment is detached; returning early skips
        // the reload then.
        if(!isAdded) return
        dataList.clear()
        // Loading is synchronous, so the refresh spinner is stopped at once.
        binding.refreshLayout.finishRefresh()
        var names = AppState.names
        if (names.size > 8) {
            val map = mutableMapOf<Int, String>()
            val selectedNames = mutableListOf<String>()
            // The map serves as a set of used indices, so the loop ends only with eight distinct
            // positions, and names.size > 8 guarantees enough exist. Example: with 10 names, 0.97
            // * 10 = 9.7 becomes index 9, and a later draw of 9 is skipped.
            while (map.size < 8) {
                val randomIndex = (Math.random() * (names.size)).toInt()
                if (!map.containsKey(randomIndex)) {
                    map[randomIndex] = ""
                    selectedNames.add(names[randomIndex])
                }
            }
            dataList.addAll(selectedNames)
        }else{
            // Eight or fewer names are all shown, in their stored order.
            dataList.addAll(names)
        }
        adapter?.setList(dataList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
