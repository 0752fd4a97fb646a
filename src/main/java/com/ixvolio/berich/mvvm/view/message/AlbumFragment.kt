/*
 * Shows a three-column medal grid for user uid. The medals come from GetSysLoverSpaceMedalData and
 * are sorted by MedalGetComparator. A header shows how many medals have is_get 1 against the
 * total. Instances should come from newInstance so that uid and viewPager are set before initView
 * registers the root with the pager and loadData sends the request.
 */
package com.ixvolio.berich.mvvm.view.message

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import app.common.getErrorMessage
import app.common.sendTextMessage
import com.ixvolio.berich.R
import com.ixvolio.berich.databinding.FragmentAlbumBinding
import com.ixvolio.berich.mvvm.model.SysLoverSpaceData
import com.ixvolio.berich.mvvm.model.SysLoverSpaceMedal
import com.ixvolio.berich.mvvm.view.adapter.ItemListAdapter
import com.ixvolio.berich.widget.ViewPagerForScrollView
import app.adapter.BaseListAdapter
import app.adapter.ListItem
import app.common.HttpParamFactory
import kotlinx.coroutines.launch
import app.common.awaitResult

class AlbumFragment: BaseBindingFragment<FragmentAlbumBinding>() {
    var viewPager: ViewPagerForScrollView? = null
    var uid=""
    var adapter: ItemListAdapter?= null
    override fun initView() {
        viewPager?.setViewForPosition(binding.root,1)
        adapter= ItemListAdapter()
        adapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.base_empty,null))
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Vertical scrolling is turned off in the grid so that the enclosing scroll view
            // handles scrolling.
            layoutManager= object :GridLayoutManager(context,3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter= this@AlbumFragment.adapter
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onMedalClick(adapter,view,position)
        }

    }

    override fun loadData() {
        super.loadData()
        lifecycleScope.launch {
            runCatching {
                HttpParamFactory.post("GetSysLoverSpaceMedalData")
                    .add("to_uid",uid)
                    .awaitResult<SysLoverSpaceData>()
            }.onSuccess {
                // The sorted medals are appended to medals. The header compares the entries with
                // is_get 1 against medals.size, so 4 of 12 shows 已解锁4/12.
                medals.addAll(it.sysLoverSpaceMedalList.sortedWith(MedalGetComparator()))
                val getCount=it.sysLoverSpaceMedalList.filter {medal->medal.is_get == 1 }.size
                binding.tvCount.text="已解锁$getCount/${medals.size}"
                // The adapter receives the same medals list that this fragment keeps.
                adapter?.setNewData(medals)
            }.onFailure {
                sendTextMessage(getErrorMessage(it))
            }
        }
    }

    private fun onMedalClick(adapter: BaseListAdapter<*, *>, view: View, position: Int){
        val data=adapter.data.get(position)
        // Only SysLoverSpaceMedal items react to a tap. Other ListItem types are ignored.
        if (data is SysLoverSpaceMedal){
            sendTextMessage("${data.title}："+data.content)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_album
    }
    companion object {
        /**
         * uid must be set before loadData runs, since it is sent as to_uid.
         */
        fun newInstance(uid:String,vp: ViewPagerForScrollView): AlbumFragment {
            val fragment = AlbumFragment()
            fragment.uid=uid
            fragment.viewPager = vp
            return fragment
        }
    }
    /**
     * This list backs the adapter's data and is filled only by loadData.
     */
    val medals= mutableListOf<ListItem>()
}
